// Stand-in for AndEngine's (GLES1) Scene, which no registry serves: its children in attach order (the
// order they would be drawn in and updated in) and its background.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ColorBackground;

public class Scene extends Entity {
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private ColorBackground mBackground;

	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
	}

	/**
	 * Updates only the children, unlike AndEngine's Scene, which also updates its background and
	 * any child scene.
	 */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final Entity child : this.mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public ColorBackground getBackground() {
		return this.mBackground;
	}

	public void setBackground(final ColorBackground pBackground) {
		this.mBackground = pBackground;
	}
}
