/** Ein Job, der in steps Schritten schwer arbeitet */
public class HardJob implements Runnable {
    String name;
    int steps;

    public HardJob(String name, int steps) {
        this.name = name;
        this.steps = steps;
    }

    public void run() {
        // Each of the steps rounds works through Arbeit.schaffen(100) and then prints its index;
        // with steps 0 only the fertig line appears.
        for (int i = 0; i < steps; i++) {
            Arbeit.schaffen(100);
            System.out.println(name + " Schritt " + i);
        }
        System.out.println(name + " fertig");
    }
}
