/*
 * Declares one callback that receives x and y offsets, their steps and their pixel offsets.
 */
package com.quarano.livewallpaper.flowershd;

public interface IOffsetsChanged {
	void offsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep,
			float pYOffsetStep, int pXPixelOffset, int pYPixelOffset);
}
