// Stand-in for AndEngine's IAccelerationListener: receives accelerometer readings from BaseGameActivity.
package org.andengine.input.sensor.acceleration;

public interface IAccelerationListener {
	void onAccelerationAccuracyChanged(AccelerationData pAccelerationData);

	void onAccelerationChanged(AccelerationData pAccelerationData);
}
