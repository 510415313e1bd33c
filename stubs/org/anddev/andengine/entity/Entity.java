// Stand-in for AndEngine's (GLES1) Entity, which no registry serves: position, scale, visibility, colour
// and the registered modifiers, kept for a renderer that is not here. onUpdate is what the engine's update
// thread (not here; a test stands in for it) calls each frame.
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.modifier.RotationModifier;

public class Entity {
	protected float mX;
	protected float mY;
	private float mScale = 1;
	private boolean mVisible = true;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private final List<RotationModifier> mEntityModifiers = new ArrayList<RotationModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public float getScaleX() {
		return this.mScale;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public float getRed() {
		return this.mRed;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mAlpha = pAlpha;
	}

	public int getEntityModifierCount() {
		return this.mEntityModifiers.size();
	}

	public void registerEntityModifier(final RotationModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Empty, so registered modifiers never run; AndEngine's Entity runs its modifiers and update
	 * handlers here, then its children.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
	}
}
