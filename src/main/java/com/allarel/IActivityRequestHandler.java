/*
 * Host services the game calls: close, show an ad, set wallpaper.
 */
package com.allarel;

public interface IActivityRequestHandler {
	public void finalizar();

	public void mostrarPublicidad();
	
	public void SetWallPaper(String imgPath, int height, int width);

}
