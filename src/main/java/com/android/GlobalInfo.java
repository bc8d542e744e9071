/*
 * Editable static settings: ad network identifiers for PrincipalAndroid's banner and
 * interstitials, plus the data file name and level count handed to the Principal game.
 */
package com.android;

public class GlobalInfo {
	//REDEFINIR ESTOS DATOS
	//OFERTA LEADBOLT
	public static String leadboltVideo="YOUR_LEADBOLT_VIDEO_ID";
	public static String leadBoltAudio="YOUR_LEADBOLT_AUDIO_ID";
	public static String leadboltIntersitial="YOUR_LEADBOLT_INTERSTITIAL_ID";
	//OFERTA MILLENIAL MEDIA
	public static String millenialInterestial="YOUR_MILLENNIAL_INTERSTITIAL_APID";
	public static String millenialBanner="YOUR_MILLENNIAL_BANNER_APID";
	//MOBFOX
	public static String mobfoxinterestial="YOUR_MOBFOX_PUBLISHER_ID";
	//CONFIGURACION GAME
	public static String fileNameData="mon3.dat";
	public static int countLevels=18;
}
