import processing.core.PApplet;

public class CrescitaAV extends PApplet {

  final float diametro = 3; // diametro di una cellula
  final float incremento = 0.5f; // incremento rosso e blu
  final int cFondo = color (255); // colore di sfondo (colore in RGB)
  final float cMin = 0f; // valore minimo per una componente
  final float cMax = 200f; // valore massimo per una componente
  int Xmin, Ymin, // minimo di ascissa e ordinata
  Xmax, Ymax, // massimo di ascissa e ordinata
  X2, Y2, // piattaforma di lancio
  Xa, Ya, // ascissa e ordinata punto attuale
  cPianta, // colore attuale della pianta
  c; // colore del punto esaminato
  float rosso, verde, blu; // valori di rosso, verde e blu
  boolean // tipo di incremento:
  rossoUP, // - true = incrementa rosso
  bluUP; // - true = incrementa blu

  public void setup () {

    // inizializzazione
    size(500, 500);
    smooth();
    strokeWeight(4.0f);
    X2 = width/2; // centro orizzontale
    Xmin = 0;
    Ymin = 0;
    Xmax = width-1;
    Ymax = height-1;
    inizia();
  }

  public void mousePressed () {
    inizia();
  } // mousePressed()

  public void inizia () {
    // genera valori iniziali per il colore RGB
    background(cFondo);
    rosso = random(cMin, cMax); // rosso iniziale:
    // genero un valore casuale compreso fra "cMin" e "cMax"
    verde = 125; // il verde resta fisso
    blu = random(cMin, cMax);// stabilisco in modo casuale come sono impostati i colori
    switch ((int) random(4)) {
    case 0: // rosso in discesa, blu in discesa
      rossoUP = false;
      bluUP = false;
      break;
    case 1: // rosso in salita, blu in discesa
      rossoUP = true;
      bluUP = false;
      break;
    case 2: // rosso in discesa, blu in salita
      rossoUP = false;
      bluUP = true;
      break;
    case 3: // rosso in salita, blu in salita
      rossoUP = true;
      bluUP = true;
      break;
    } // switch

    // crea la piattaforma di lancio
    nuovoColore (); // stabilisce il colore della piattaforma
    // This platform is the first non-background shape; without it no cell could ever stop and the
    // walk in draw() would never end.
    ellipse(X2, Ymax, diametro*5, diametro); // disegna la piattaforma

    loop();
  }

  public void draw () {
    nuovoColore();

    daCapo();
    // il seme di cellula è un punto qualunque del margine superiore

    do { // la cellula si muove finché trova una pianta (se esce dai confini riparte)
      switch ((int) random(5)) {
      case 0: // si muove a sinistra
        Xa--;
        if (Xa<Xmin) {
          daCapo();
        }
        break;
      case 1: // si muove a destra
        Xa++;
        if (Xa>Xmax) {
          daCapo();
        }
        break;
      case 2: // si muove in su
        Ya--;
        if (Ya<Ymin) {
          daCapo();
        }
        break;
      case 3: // si muove in giù
      // Cases 3 and 4 both move down, so down has a 2/5 chance and each other direction 1/5, which
      // drifts cells toward the platform.
      case 4:
        // (in giù c'è il doppio delle probabilità rispetto alle altre direzioni)
        Ya++;
        if (Ya>Ymax) {
          daCapo();
        }
        break;
      } // switch
      c = get(Xa, Ya); // colore del punto esaminato
    } // do-while
    while (c==cFondo); // finché su fondo bianco
    ellipse(Xa, Ya, diametro, diametro);
    // se ha incontrato la pianta (= se "colore" ≠ "cFondo")
    // disegna il punto appena toccato

    if (Xa<=Xmin || Xa>=Xmax || Ya<=Ymin) {
      // se la cellula aderente è a sinistra, a destra o sopra
      noLoop();
    }
  } // draw()

  public void daCapo () {
    // Casting random(Xmin, Xmax+1) gives every column from Xmin to Xmax, here 0 to 499.
    Xa = (int) random(Xmin, Xmax+1); // nuovo valore di "Xa"
    Ya = Ymin; // nuovo valore di "Ya"
  } // daCapo()


  public void nuovoColore () {
    // Varia di "incremento" il rosso o il blu, scelto a caso.
    // Raggiunto "cMax" o "cMin" la variazione cambia verso.
    // Questo è il modo di far variare lentamente il colore.

    switch ((int) random(2)) {
    case 0: // regola rosso
      // se rosso è in salita, "rossoUP" è TRUE
      // se rosso è in discesa, "rossoUP" è FALSE
      if (rossoUP) { // rosso è in salita
        // The value can pass cMax by less than incremento before turning back: 199.7 becomes 200.2.
        rosso += incremento;
        if (rosso>=cMax) {
          rossoUP = false; // inizia discesa
        }
      } else { // rosso è in discesa
        rosso -= incremento;
        if (rosso<=cMin) {
          rossoUP = true; // inizia salita
        }
      }
      break;
    case 1: // regola blu
      if (bluUP) {
        blu += incremento;
        if (blu>=cMax) {
          bluUP = false;
        }
      } else {
        blu -= incremento;
        if (blu<=cMin) {
          bluUP = true;
        }
      }
      break;
    } // switch
    cPianta = color(rosso, verde, blu);
    stroke(cPianta, 50);
    fill(cPianta);
  } // nuovoColore()


  static public void main(String args[]) {
    PApplet.main(new String[] { "--bgcolor=#F0F0F0", "CrescitaAV" });
  }
}
