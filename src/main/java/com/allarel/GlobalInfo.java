package com.allarel;

public class GlobalInfo {
	//ALTO DE LA PANTALLA, LO ACTUALIZA Principal EN resize
	public static int ScreenHeight = 0;
}
