/*
 * Vibration pulse lengths in milliseconds: 200 short, 500 long, 200 gap.
 */
package unnamed;

final class VibrateConfig {
	int shortPulse;
	int longPulse;
	int gapPulse;
	{
		shortPulse = 200;
		longPulse = 500;
		gapPulse = 200;
	}
}
