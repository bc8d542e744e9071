/*
 * Shows a level's picture and title with a next button and a wallpaper button. create loads the
 * atlas and font, reads the saved level, and LoadLevel swaps in that level's texture. resize
 * places the buttons, title and picture, and stores the height in GlobalInfo for drawing. render
 * reads the touch and updates both buttons; on next it saves the new level, loads it and asks for
 * an ad, then it draws everything. libgdx calls create before resize, and resize uses the buttons.
 */
package com.allarel;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Principal implements ApplicationListener {
	
	IActivityRequestHandler _handler = null;
	String _fileNameData = null;
	int _countLevels = 0;
	int _level = 1;
	
	SpriteBatch _spriteBatch = null;
	TextureAtlas _atlas = null;
	BitmapFont _font = null;
	Texture _levelTexture = null;
	
	Animacion _levelImage = new Animacion();
	Animacion _levelTitle = new Animacion();
	Button _buttonNext = null, _buttonWallPaper = null;
	
	public Principal(IActivityRequestHandler handler, String fileNameData, int countLevels) {
		_handler = handler;
		_fileNameData = fileNameData;
		_countLevels = countLevels;
	}
	
	@Override
	public void create() {
		_spriteBatch = new SpriteBatch();
		_atlas = new TextureAtlas(Gdx.files.internal("data/botones.atlas"));
		_font = new BitmapFont();
		
		//EL NIVEL GUARDADO, O EL 1 SI NO HAY NINGUNO
		FileHandle data = Gdx.files.local(_fileNameData);
		// With no saved file the level stays 1; the contents are trimmed and parsed, so anything
		// but a number throws.
		if (data.exists())
			_level = Integer.parseInt(data.readString().trim());
		
		_levelImage.inicializar(50, 100, 0.5f, 1f, 10);
		_levelTitle.inicializar(100, 150, 1f, 1f, 10);
		// LoadLevel runs after both animations are set up, since it hands them the picture and the
		// title text.
		LoadLevel();
		
		_buttonNext = new Button(0, 0, _atlas.findRegion("siguiente"), _atlas.findRegion("siguiente_sel"), Button.EnumButtonType.regular);
		_buttonWallPaper = new Button(0, 0, _atlas.findRegion("fondo"), _atlas.findRegion("fondo_sel"), Button.EnumButtonType.effect);
	}
	
	String LevelImagePath() {
		// The same path loads the texture and goes to the host for the wallpaper; level 3 gives
		// data/nivel3.png.
		return "data/nivel" + _level + ".png";
	}
	
	void LoadLevel() {
		// Frees the previous level's texture first, so only one is held; on the first call there
		// is none.
		if (_levelTexture != null)
			_levelTexture.dispose();
		_levelTexture = new Texture(Gdx.files.internal(LevelImagePath()));
		_levelImage.setImagen(new TextureRegion(_levelTexture));
		_levelTitle.setTexto(_font, "Nivel " + _level);
	}
	
	@Override
	public void resize(int width, int height) {
		GlobalInfo.ScreenHeight = height;
		//LOS BOTONES ARRIBA (CONTADOS DESDE ARRIBA), EL TITULO DEBAJO Y LA IMAGEN EN EL CENTRO, LEJOS DEL BANNER
		_buttonNext._posX = 10;
		_buttonNext._posY = 10;
		// Right-aligned with a 10 px margin: on a 320 px wide screen x is 310 minus the button's
		// width.
		_buttonWallPaper._posX = width - 10 - _buttonWallPaper._packedWidth;
		_buttonWallPaper._posY = 10;
		// On a 470 px tall screen the title sits at 435 minus the next button's height.
		_levelTitle.setPosicion(width / 2, height - 35 - _buttonNext._packedHeight);
		_levelImage.setPosicion(width / 2, height / 2);
	}
	
	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		//EL INTERVALO EN SESENTAVOS DE SEGUNDO
		float interval = Gdx.graphics.getDeltaTime() * 60;
		// Touch coordinates run from the top, like the button positions set in resize.
		int x = Gdx.input.getX(), y = Gdx.input.getY();
		boolean touched = Gdx.input.isTouched();
		if (_buttonNext.Update(x, y, touched, interval)) {
			// Wraps round to 1 after the last level, so 5 becomes 6 and _countLevels becomes 1.
			_level = (_level % _countLevels) + 1;
			// Overwrites the file with the new level before loading it, so a restart opens on that
			// level.
			Gdx.files.local(_fileNameData).writeString(String.valueOf(_level), false);
			LoadLevel();
			_handler.mostrarPublicidad();
		}
		// Height is passed before width, the order the host's SetWallPaper takes them in.
		if (_buttonWallPaper.Update(x, y, touched, interval))
			_handler.SetWallPaper(LevelImagePath(), Gdx.graphics.getHeight(), Gdx.graphics.getWidth());
		
		_levelImage.actualizar();
		_levelTitle.actualizar();
		_spriteBatch.begin();
		_levelImage.dibujar(_spriteBatch);
		_levelTitle.dibujar(_spriteBatch);
		_buttonNext.Draw(_spriteBatch);
		_buttonWallPaper.Draw(_spriteBatch);
		_spriteBatch.end();
	}
	
	public boolean BackButtonPressed() {
		_handler.finalizar();
		return true;
	}
	
	@Override
	public void pause() {
	}
	
	@Override
	public void resume() {
	}
	
	@Override
	public void dispose() {
		_spriteBatch.dispose();
		_atlas.dispose();
		_font.dispose();
		_levelTexture.dispose();
	}
}
