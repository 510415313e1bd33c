/*
 * Draws a tiled flower sprite that sways sideways on its own thread, which the constructor starts,
 * while the moveFlower methods shift it by a scaled k. The thread alternates 14 one-unit steps
 * right and 14 left, with _flag choosing the direction. myPause holds the sway where it is and
 * stop interrupts the thread.
 */
package com.quarano.livewallpaper.flowershd;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

class Flower extends TiledSprite implements Runnable {
	public Flower(float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		_x = pX;
		_speed = 1;
		start();
	}
	
	public void setY(float posY)
	{
		this.mY = posY;
	}
	
	/**
	 * Places the flower at its constructor x minus 160 per unit of k, so k = 0.5 gives _x - 80.
	 * Any sway built up so far is overwritten.
	 */
	public void moveFlower2(float k)
	{
		if (k != 0) {
			this.mX = _x + 160f * k * -1;	
		} else {
			this.mX = _x + 0;
		}
	}
	
	/**
	 * Works like moveFlower2 with a scale of 266.6667, so k = 0.3 gives _x - 80.
	 */
	public void moveFlower1(float k)
	{
		if (k != 0) {
			this.mX = _x + 266.6667f * k * -1;	
		} else {
			this.mX = _x + 0;
		}
	}
	
	/**
	 * Scale 400: k = 0.25 gives _x - 100.
	 */
	public void moveFlower(float k)
	{
		if (k != 0) {
			this.mX = _x + 400f * k * -1;	
		} else {
			this.mX = _x + 0;
		}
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
	
	public void run()
	{
        // Keep alive
        while (true) {
        	//Tạo vận tốc ngẫu nhiên cho mỗi sticker
        	int randomNum = (int)Math.ceil(Math.random()*25 + 50);
        	// randomNum is a whole delay from 50 to 75 ms, drawn again for each half-sway, so each
        	// 14-step sweep takes about 0.7 to 1.05 s.
        	if (_flag == 0)
        	{
        		for (int i = 1; i < 15; i++)
        		{
        			try {
        				// Paused: wait here, so the sway goes on from the same place.
        				while (_speed == 0) {
        					Thread.sleep(randomNum);
        				}
        				Thread.sleep(randomNum);
        				this.mX++;
        			} catch (InterruptedException e) {
        				return;
        			}
        		}
        		_flag = 1;
        	}
        	else {
        		for (int i = 1; i < 15; i++)
        		{
        			try {
        				while (_speed == 0) {
        					Thread.sleep(randomNum);
        				}
        				Thread.sleep(randomNum);
        				this.mX--;
        			} catch (InterruptedException e) {
        				return;
        			}
        		}
        		_flag = 0;
        	}
        }

    }
	
	Thread runner;
	int _speed;
	float _x;
	int _flag = 0;
}
