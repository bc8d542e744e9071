/*
 * Checks Button with two 120x40 atlas regions placed at (10, 10): when a press starts and ends,
 * how a toggle flips, and where Draw puts the region.
 */
package com.allarel;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

import org.junit.Test;

public class ButtonTest {
	AtlasRegion normal = new AtlasRegion(mock(Texture.class), 0, 0, 120, 40);
	AtlasRegion selected = new AtlasRegion(mock(Texture.class), 0, 40, 120, 40);

	@Test
	public void pressEndsOnceAfterAFullTurnAndAPressOutsideDoesNothing() {
		for (Button.EnumButtonType type : new Button.EnumButtonType[] { Button.EnumButtonType.regular, Button.EnumButtonType.effect }) {
			Button button = new Button(10, 10, normal, selected, type);
			for (int i = 0; i < 20; i++)
				assertFalse(button.Update(5, 5, true, 1));
			// (130, 50) is the far corner of the region and starts the press; the touches at (5,
			// 5) lie outside and start nothing.
			assertFalse(button.Update(130, 50, true, 1));
			// 30 degrees a unit: 360 after 12 updates, and the next one ends the press.
			for (int i = 0; i < 12; i++)
				assertFalse(button.Update(0, 0, false, 1));
			assertTrue(button.Update(0, 0, false, 1));
			// The end of a press is reported only once.
			assertFalse(button.Update(0, 0, false, 1));
		}
	}

	@Test
	public void toggleFlipsOnReleaseInsideOnly() {
		Button button = new Button(10, 10, normal, selected, Button.EnumButtonType.toogle);
		button.Update(20, 20, true, 1);
		assertFalse(button.Selected);
		button.Update(20, 20, false, 1);
		assertTrue(button.Selected);
		button.Update(20, 20, true, 1);
		button.Update(200, 20, false, 1);
		assertTrue(button.Selected);
		// Pressed outside but released inside still flips it, so only the release point decides.
		button.Update(200, 20, true, 1);
		button.Update(20, 20, false, 1);
		assertFalse(button.Selected);
	}

	@Test
	public void drawFlipsYAndAnEffectShowsTheSelectedRegionGrownAtAQuarterTurn() {
		Button button = new Button(10, 10, normal, selected, Button.EnumButtonType.effect);
		GlobalInfo.ScreenHeight = 470;
		SpriteBatch batch = mock(SpriteBatch.class);
		button.Draw(batch);
		// Y is flipped from the top, 470 - 10 - 40 = 420, and the origin is the middle of the
		// region.
		verify(batch).draw(normal, 10, 420, 60, 20, 120, 40, 1f, 1f, 0f);
		button.Update(20, 20, true, 1);
		// Three units after the press began make the quarter turn, at which the selected region
		// shows at 1.5 times its size.
		for (int i = 0; i < 3; i++)
			button.Update(20, 20, true, 1);
		button.Draw(batch);
		verify(batch).draw(selected, 10, 420, 60, 20, 120, 40, 1.5f, 1.5f, 0f);
	}
}
