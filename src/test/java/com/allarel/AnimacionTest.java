/*
 * Checks Animacion frame by frame with a 100x200 picture centred at (100, 300) and 0.02 s a frame.
 * Its drawn size and alpha step up together, stop at 100x200, and then start again.
 */
package com.allarel;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

public class AnimacionTest {
	TextureRegion region;
	Animacion animacion = new Animacion();

	void update(int times) {
		for (int i = 0; i < times; i++)
			animacion.actualizar();
	}

	/**
	 * Each check uses a fresh mock batch. The draw corner is the centre minus half the size, with
	 * integer halves, so 55 wide gives x 73.
	 */
	void drawn(int width, int height, float alpha) {
		SpriteBatch batch = mock(SpriteBatch.class);
		animacion.dibujar(batch);
		verify(batch).setColor(eq(1f), eq(1f), eq(1f), floatThat(a -> Math.abs(a - alpha) < 1e-4f));
		verify(batch).draw(region, 100 - width / 2, 300 - height / 2, width, height);
	}

	@Test
	public void imageScalesAndFadesFrameByFrameCentredAndLoops() {
		Texture texture = mock(Texture.class);
		when(texture.getWidth()).thenReturn(100);
		when(texture.getHeight()).thenReturn(200);
		region = new TextureRegion(texture);
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getDeltaTime()).thenReturn(0.02f);

		animacion.inicializar(50, 100, 0.2f, 0.7f, 10);
		animacion.setImagen(region);
		animacion.setPosicion(100, 300);
		drawn(55, 110, 0.2f);
		// 0.04 s built up, not yet checked against 0.03 s.
		update(2);
		drawn(55, 110, 0.2f);
		assertFalse(animacion.finalizo());
		update(1);
		drawn(60, 120, 0.3f);
		// Eight more steps of three updates each reach 100x200 at alpha 0.7.
		update(8 * 3);
		drawn(100, 200, 0.7f);
		assertTrue(animacion.finalizo());
		update(3);
		drawn(55, 110, 0.25f);
		assertFalse(animacion.finalizo());
	}
}
