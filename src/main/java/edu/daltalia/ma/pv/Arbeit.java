package edu.daltalia.ma.pv;

/** Kapselt einen Job, der von einem Empfänger erledigt wird */
class Arbeit
{
    /** Attribut */
    int a ;
    
    /** Konstruktor */
    public Arbeit(int a) {this.a = a ; }
    
    /** ausgabe des Attributs */
    int get() {return a ; }
    
    
}
