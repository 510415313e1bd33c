/*
 * Swings a sprite through a quarter turn every two seconds. A background thread started by the
 * constructor raises the volatile _turn flag, and the engine's update callback consumes it by
 * registering a rotation modifier. myPause stops new turns but not one already running, and stop
 * interrupts the thread.
 */
package com.quarano.livewallpaper.flowershd;

import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

class Fan extends Sprite implements Runnable {
	public Fan(float pX, float pY, TextureRegion pTextureRegion) {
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
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// Clearing the flag first means each 2 s tick adds one modifier. Each modifier runs from 0
		// to 90 degrees over 2 seconds, so every turn starts again from 0.
		if (_turn) {
			_turn = false;
			this.registerEntityModifier(new RotationModifier(2, 0, 90));
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	public void run()
	{
        // Keep alive
        while (true) {
        	try {
				Thread.sleep(2000);
				// Paused: no turn. The turn is registered on the engine's update thread, in
				// onManagedUpdate.
				if (_speed != 0) {
					_turn = true;
				}
			} catch (InterruptedException e) {
				return;
			}
        }
    }
	
	Thread runner;
	int _speed;
	float _x;
	int _flag = 0;
	volatile boolean _turn;
}
