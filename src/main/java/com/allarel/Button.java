/*
 * A touch button drawn from atlas regions, with three behaviours. Update is fed the touch point
 * and touch state each frame. A toogle button flips Selected on a release inside its rectangle.
 * Regular and effect buttons start a timed animation on a touch inside and return true once, when
 * it ends. Draw picks the normal or selected region from that state.
 */
package com.allarel;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Button {
	
	public static enum EnumButtonType {
		regular,
		toogle,
		effect		
	};
	
	TextureAtlas.AtlasRegion _regionNormal = null;
	TextureAtlas.AtlasRegion _regionSelected = null;
	
	int _screenHeight = 0;
	public int _posX = 0, _posY = 0;
	
	float _rotation = 0f;
	int _packedWidth = 0, _packedHeight = 0;
	
	boolean _startAnimation = false;
	
	EnumButtonType _buttonType = EnumButtonType.regular;
	public boolean Selected = false; //Para el caso que sea toggle.
	boolean _lastTouched = false; //Para saber si estaba presionado la ultima vez que intentamos leer el estado.
	
	public Button(int posX, int posY, TextureAtlas.AtlasRegion regionNormal, TextureAtlas.AtlasRegion regionSelected, EnumButtonType buttonType) {
		_posX = posX;
		_posY = posY;
		
		// This resolves to GlobalInfo in com.allarel, not the Android one.
		_screenHeight = GlobalInfo.ScreenHeight;
		_regionNormal = regionNormal;
		_regionSelected = regionSelected;
		_packedWidth = _regionNormal.packedWidth;
		_packedHeight = _regionNormal.packedHeight;
		_buttonType = buttonType;
	}
	
	public void Reset(){
		_startAnimation = false;
		_rotation = 0f;
	}
	
	public boolean Update(int iX, int iY, boolean isTouched, float interval)
	{
		boolean ret = false;
		
		if (_buttonType == EnumButtonType.toogle){
			// Acts on release: the previous call saw a touch and this one does not.
			if ((_lastTouched) && (!isTouched)){
				if (iX >= _posX && iY >= _posY && iX <= (_posX + _packedWidth) && iY <= (_posY + _packedHeight)){
					Selected = !Selected;
				}
			}
		}
		else{
			if (!_startAnimation){
				if(isTouched){
					if (iX >= _posX && iY >= _posY && iX <= (_posX + _packedWidth) && iY <= (_posY + _packedHeight)){
						//touchedOnItem
						_startAnimation = true;
						_rotation = 0f;
					}
				}
			}
			else{
				// Touches are ignored while animating; once _rotation passes 360, after an
				// accumulated interval of 12, the click is returned once and the button resets.
				if (_rotation < 360f){
					if (_buttonType == EnumButtonType.effect)
						_rotation += interval*30f;
					else
						_rotation += interval*30f;
				}
				else{
					_startAnimation = false;
					_rotation = 0f;
					ret = true; 
				}
			}
		}
		
		_lastTouched = isTouched;
		return ret;
	}
	
	public void Draw(SpriteBatch sp)
	{
		// Read again on each draw so a changed screen height is picked up; _posY counts down from
		// the top and is flipped below to the batch's upward y.
		_screenHeight = GlobalInfo.ScreenHeight;
		float scale = 1f;
		if (_buttonType == EnumButtonType.effect){
			// Equals 1 + 0.5 sin(rotation): 1 at 0 degrees, 1.5 at 90, 0.5 at 270, and back to 1
			// at 360, scaled around the region's centre.
			scale = 1f - 0.5f*(float)Math.cos((_rotation+90)*Math.PI/180);
		}
		if ((_buttonType != EnumButtonType.toogle && _startAnimation && _regionSelected != null) || (_buttonType == EnumButtonType.toogle && Selected))
			sp.draw(_regionSelected, _posX, _screenHeight- _posY - _packedHeight, _packedWidth/2, _packedHeight/2, _packedWidth, _packedHeight, scale, scale, 0f);
		else
			sp.draw(_regionNormal, _posX, _screenHeight- _posY - _packedHeight, _packedWidth/2, _packedHeight/2, _packedWidth, _packedHeight, scale, scale, 0f);
	}

}
