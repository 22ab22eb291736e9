/*
 * Event object carrying a single int step value, set through the constructor and readable or
 * replaceable through its accessors.
 */
package app.purchase.a571xz.com.myandroidframe.event;

public class UpToStepEvent {
    public UpToStepEvent(int currentStep) {
        this.currentStep = currentStep;
    }

    private int currentStep;

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }
}
