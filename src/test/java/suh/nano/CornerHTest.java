/*
 * Runs one round of the CornerH robot against SittingDuck from fixed start spots, records
 * CornerH's snapshot each turn, then checks that it moves forward early, reverses at least once,
 * ends near (100,100) and deals bullet damage.
 */
package suh.nano;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import robocode.BattleResults;
import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.IRobotSnapshot;

public class CornerHTest {
	@Test
	public void drivesToItsCornerAndShoots() {
		List<IRobotSnapshot> turns = new ArrayList<IRobotSnapshot>();
		// A one-element array lets the anonymous listener store the result, because captured
		// locals must be effectively final.
		BattleResults[] results = new BattleResults[1];
		RobocodeEngine engine = new RobocodeEngine(new File("target"));
		engine.addBattleListener(new BattleAdaptor() {
			public void onTurnEnded(TurnEndedEvent e) {
				turns.add(e.getTurnSnapshot().getRobots()[0]);
			}

			public void onBattleCompleted(BattleCompletedEvent e) {
				results[0] = e.getIndexedResults()[0];
			}
		});
		// The true argument blocks until the battle ends, so the turns and results are filled
		// before the asserts run.
		engine.runBattle(new BattleSpecification(1, new BattlefieldSpecification(800, 600),
				engine.getLocalRepository("suh.nano.CornerH*,sample.SittingDuck")),
				"(300,200,270),(600,400,0)", true);
		engine.close();

		assertTrue(turns.get(5).getVelocity() > 0);
		assertTrue(turns.stream().anyMatch(r -> r.getVelocity() < 0));
		IRobotSnapshot last = turns.get(turns.size() - 1);
		// A delta of 75 accepts any final X from 25 to 175.
		assertEquals(100, last.getX(), 75);
		assertEquals(100, last.getY(), 75);
		assertTrue(results[0].getBulletDamage() > 0);
	}
}
