/*
 * Animates one image or one text string centred on a point, stepping its size percentage and alpha
 * linearly over a fixed number of frames and looping back to the first. inicializar stores the
 * ranges and calls reiniciar, which computes the per-frame steps. setImagen or setTexto then
 * chooses what is drawn. On each render, actualizar advances the frame once more than 0.03 s of
 * delta time has built up, and dibujar draws at the current size and alpha.
 */
package com.allarel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Animacion {
	private int x, y; //POSICION
	private int ancho, alto; //OJO TAMAÑO DE LA IMAGEN FINAL
	
	private TextureRegion imagen; 
	private BitmapFont font;
	private String texto;
	private boolean esImagen=false, esTexto=false;
	
	private int tamanioInicio, tamanioFin;//TAMAÑO INICIAL PORCENTAJE, TAMAÑO FINAL PORCENTAJE
	private float alphaInicio, alphaActual, alphaFin; //EL ALFA INICIAL Y FINAL
	private float tiempo; //SIRVE PARA VALANCEAR LA ANIMCION
	private int cantidadCuadros, cuadroActual;
	/**
	 * Per-frame steps are (fin - inicio) / cantidadCuadros, so frame k (0-based) uses inicio +
	 * step*(k+1) and the last frame reaches exactly the end value; e.g. 50 to 100 percent over 10
	 * frames gives a step of 5, so frame 0 is 55 percent and frame 9 is 100.
	 */
	private float variacionTamanio, variacionAlpha;
	
	/**
	 * Call this before setImagen or setTexto, since their size formula reads tamanioInicio and
	 * variacionTamanio; a numeroCuadros of zero makes both steps infinite or NaN.
	 */
	public void inicializar(int tamanioInicial, int tamanioFinal,
			float alphaInicial, float alphaFinal, int numeroCuadros)
	{
		cantidadCuadros = numeroCuadros;
		tamanioInicio = tamanioInicial;
		tamanioFin = tamanioFinal;
		alphaInicio = alphaInicial;
		alphaFin = alphaFinal;
		reiniciar();
	}
	
	public void setImagen(TextureRegion pImage)
	{
		esImagen=true;
		esTexto=false;
		imagen=pImage;
		ancho=Math.round(imagen.getRegionWidth()*(tamanioInicio+(variacionTamanio*(cuadroActual+1)))/100);
		alto=Math.round(imagen.getRegionHeight()*(tamanioInicio+(variacionTamanio*(cuadroActual+1)))/100);
	}
	
	public void setTexto(BitmapFont pFont, String pString)
	{
		esTexto=true;
		esImagen=false;
		font=pFont;
		texto=pString;
		ancho=Math.round(font.getBounds(texto).width*(tamanioInicio+(variacionTamanio*(cuadroActual+1)))/100);
		alto=Math.round(font.getBounds(texto).height*(tamanioInicio+(variacionTamanio*(cuadroActual+1)))/100);
	}
	
	public void actualizar()
	{
		// The delta of the call that steps the frame is dropped when tiempo resets.
		if(tiempo>0.03f)
		{
			tiempo=0;
			cuadroActual++;
			// Wrapping makes the animation loop, so finalizo is true only while the last frame is
			// current.
			if(cuadroActual>(cantidadCuadros-1))
				cuadroActual=0;
			
			//MOVER EL ALPHA
			alphaActual=alphaInicio+(variacionAlpha*(cuadroActual+1));
			
			if(esImagen)
			{
				ancho=Math.round(imagen.getRegionWidth()*(tamanioInicio+(variacionTamanio*(cuadroActual+1)))/100);
				alto=Math.round(imagen.getRegionHeight()*(tamanioInicio+(variacionTamanio*(cuadroActual+1)))/100);
			}
			else if(esTexto)
			{
				ancho=Math.round(font.getBounds(texto).width*(tamanioInicio+(variacionTamanio*(cuadroActual+1)))/100);
				alto=Math.round(font.getBounds(texto).height*(tamanioInicio+(variacionTamanio*(cuadroActual+1)))/100);
				font.setScale((tamanioInicio+(variacionTamanio*(cuadroActual+1)))/100f);
				font.setColor(1, 1, 1, alphaActual);
			}
			
			
		}
		else
			tiempo+=(Gdx.graphics.getDeltaTime());
	}
	
	public void dibujar(SpriteBatch spriteBatch)
	{
		// The batch tint carries the frame alpha and is reset to opaque white afterwards, so later
		// draws are not faded.
		spriteBatch.setColor(1f,1f,1f,alphaActual);
		if(esImagen)
		{
			spriteBatch.draw(imagen, x-(ancho/2),y-(alto/2), ancho, alto);
		}
		else if(esTexto)
		{
			int centroX=Math.round(font.getBounds(texto).width/2);
			int centroY=Math.round(font.getBounds(texto).height/2);
			font.drawMultiLine(spriteBatch, texto, x-centroX,y+centroY, font.getBounds(texto).width, BitmapFont.HAlignment.CENTER);
		}
		spriteBatch.setColor(1, 1, 1, 1);
	}
	
	public void setPosicion(int posx, int posy)
	{
		x=posx;
		y=posy;
	}
	
	public void reiniciar()
	{
		tiempo = 0;
		cuadroActual = 0;
		alphaActual = alphaInicio;
		if(esImagen)
		{
			ancho=Math.round(imagen.getRegionWidth()*(tamanioInicio+(variacionTamanio*(cuadroActual+1)))/100);
			alto=Math.round(imagen.getRegionHeight()*(tamanioInicio+(variacionTamanio*(cuadroActual+1)))/100);

		}
		else if(esTexto)
		{
			font.setScale(tamanioInicio/100f);
			font.setColor(1, 1, 1, alphaActual);
			ancho=Math.round(font.getBounds(texto).width*(tamanioInicio+(variacionTamanio*(cuadroActual+1)))/100);
			alto=Math.round(font.getBounds(texto).height*(tamanioInicio+(variacionTamanio*(cuadroActual+1)))/100);
		}	
		variacionTamanio = ((float)(tamanioFin-tamanioInicio)/cantidadCuadros);
		variacionAlpha = (alphaFin-alphaInicio)/(cantidadCuadros);
	}
	
	/**
	 * True while index cantidadCuadros - 1 is current; it turns false again at the next step, and
	 * with one frame it is always true.
	 */
	public boolean finalizo()
	{
		return (cantidadCuadros == (cuadroActual+1));
	}
}
