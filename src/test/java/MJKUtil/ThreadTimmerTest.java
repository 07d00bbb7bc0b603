/*
 * Checks ThreadTimmer at 25 cycles per second: a fresh 40 ms cycle reports between 31 and 40 ms
 * left, and 60 ms later it reports 0.
 */
package MJKUtil;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ThreadTimmerTest {

    @Test
    void sleepTimeIsWhatIsLeftOfTheCycleAndNeverBelowZero() throws Exception {
        ThreadTimmer timmer = new ThreadTimmer(25);
        timmer.start();
        timmer.newCycle();
        long left = timmer.sleepTimeMLS();
        assertTrue(left > 30 && left <= 40, "left of a fresh 40 ms cycle: " + left);
        Thread.sleep(60);
        assertEquals(0, timmer.sleepTimeMLS());
    }
}
