package com.elsavan.lcdelegancewf.data;

/**
 * One steps reading: today's steps and the daily target
 */
public class Steps {

    private final int steps;
    private final int target;

    /**
     * @param steps  Steps walked today
     * @param target Daily steps target
     */
    public Steps(int steps, int target) {
        this.steps = steps;
        this.target = target;
    }

    public int getSteps() {
        return steps;
    }

    public int getTarget() {
        return target;
    }
}
