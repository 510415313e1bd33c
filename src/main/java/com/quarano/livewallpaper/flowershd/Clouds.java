/*
 * Scrolls a sprite leftward on its own thread, which the constructor starts: every 50 ms mX drops
 * by _speed, so myPause (speed 0) freezes it and myResume starts it moving again.
 */
package com.quarano.livewallpaper.flowershd;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

class Clouds extends Sprite implements Runnable {
	public Clouds(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		_x = pX;
		_speed = 1;
		start();
	}
	
	public void start()
	{
		if (runner == null) {
			runner = new Thread(this);
			runner.start();
		}
	}
	
	public void stop() {
		// Clearing runner after the interrupt lets a later start spawn a fresh thread.
		if (runner != null) {
			runner.interrupt();
			runner = null;
		}
	}
	
	public void myPause() {
		_speed = 0;
	}
	
	public void myResume() {
		_speed = 1;
	}
	
	public void run()
	{
        // Keep alive
        while (true) {
        	if (this.mX <= -750) {
        		this.mX = 1600;
        	}
        	try {
				Thread.sleep(50);
				this.mX -= _speed;
				
			} catch (InterruptedException e) {
				return;
			}
        }
    }
	
	Thread runner;
	int _speed;
	float _x;
}
