package suh.nano;

import robocode.AdvancedRobot;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

public class CornerH extends AdvancedRobot {
	private static double cornerX;
	private static double cornerY;
	
	public void run() {
		setAdjustGunForRobotTurn(true);
		setAdjustRadarForGunTurn(true);
		setAdjustRadarForRobotTurn(true);
		
		// The corner is the nearest one to the start, 100 in from both walls.
		cornerX = getX() < getBattleFieldWidth() / 2 ? 100 : getBattleFieldWidth() - 100;
		cornerY = getY() < getBattleFieldHeight() / 2 ? 100 : getBattleFieldHeight() - 100;
		goTo(cornerX, cornerY);
		
		turnRadarRightRadians(Double.POSITIVE_INFINITY);
	}
	
	public void onScannedRobot(ScannedRobotEvent e) {
		// Turning back by the remaining radar turn reverses the sweep, keeping the radar locked on
		// the target.
		setTurnRadarLeftRadians(getRadarTurnRemainingRadians());
		
		setTurnGunRightRadians(Utils.normalRelativeAngle(getHeadingRadians() + e
				.getBearingRadians() - getGunHeadingRadians()));
		
		setFire(1);
		
		// A new point within 50 of the corner on each axis is picked only once the last move has
		// finished.
		if (getDistanceRemaining() == 0) {
			goTo(cornerX + 100 * (Math.random() - 0.5), cornerY + 100
					* (Math.random() - 0.5));
		}
	}
	
	/**
	 * Sets the turn and move towards the location p(x, y), driving backwards
	 * when that needs the smaller turn, and returns without waiting.
	 */
	public void goTo(double x, double y) {
		x -= getX();
		y -= getY();
		double angle = Utils.normalRelativeAngle(Math.atan2(x, y)
				- getHeadingRadians());
		// atan(tan(angle)) folds the bearing into -pi/2..pi/2; for example, a target 150 degrees
		// to the right gives -30 degrees, so the bot reverses instead.
		double turnAngle = Math.atan(Math.tan(angle));
		setTurnRightRadians(turnAngle);
		// A bearing more than pi/2 either way lies behind, so then the distance is driven
		// backwards.
		setAhead(Math.abs(angle) <= Math.PI / 2 ? Math.hypot(x, y) : -Math.hypot(x, y));
	}
}
