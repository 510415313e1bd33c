// Stand-in for AndEngine's (GLES1) AccelerometerData, which no registry serves; no sensor here.
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {
}
