// Endmarker, damit der Zerstörerthread weiss wann er Schluss machen darf.
class EndUeberweisung extends Ueberweisung {
    public EndUeberweisung() {
        // Null accounts and amount 0 identify the end marker.
        super(null, null, 0);
    }
}
