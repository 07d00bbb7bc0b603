/*
 * Paces a loop at a fixed rate: the constructor turns cycles per second into a cycle length, start
 * or newCycle stamps the cycle's start, and sleepTimeMLS reports what is left.
 */
package MJKUtil;

/**
 * Keeps a loop's cycles steady: each cycle is marked by newCycle, and sleepTimeMLS tells how much
 * of it is left.
 */
public class ThreadTimmer {

    //Length of one cycle, in nanoseconds.
    long cycleLength;

    //When the current cycle started.
    long cycleStart;

    public ThreadTimmer(int cyclesPerSecond) {
        // Integer division, so 25 cycles per second gives 40000000 ns, and 0 throws
        // ArithmeticException.
        cycleLength = 1000000000L / cyclesPerSecond;
    }

    public void start() {
        cycleStart = System.nanoTime();
    }

    //Mark the start of a new cycle.
    public void newCycle() {
        cycleStart = System.nanoTime();
    }

    //Milliseconds left of the current cycle, never below 0.
    public long sleepTimeMLS() {
        return Math.max(0, (cycleStart + cycleLength - System.nanoTime()) / 1000000);
    }
}
