/**
 * Runnable that prints a greeting with its name ten times, counting from 0, then overwrites the
 * name with a completion text.
 */
public class Faden implements Runnable {
    String name;

    public Faden(String name) {
        this.name = name;
    }

    public void run(){
        int i;
        for(i=0; i< 10; i++){
            double d = Math.sin(Math.PI) * Math.cos(0);
            System.out.println("Hallo "+name+" wie geht es dir ?"
                    +" frage ich schon zum "+i +"-ten mal ");

        }
        name = "ich habe fertig";
    }

}
