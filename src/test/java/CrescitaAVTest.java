/*
 * Drives one running sketch with JUnit: it is launched once before any test, and each test first
 * waits until the frame counter stops rising, which is taken as growth having halted. The tests
 * then check where growth stopped, call the colour and restart routines directly, and send a mouse
 * press to see drawing resume. All tests share the sketch, so the name order sets the sequence.
 */
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import processing.core.PApplet;

// Un solo sketch, avviato come fa main; i test girano in ordine di nome: cresce, regole, riparte.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CrescitaAVTest {

  static final CrescitaAV sketch = new CrescitaAV();

  @BeforeClass
  public static void avvia () {
    PApplet.runSketch(new String[] { "CrescitaAV" }, sketch);
  }

  // attende che "frameCount" smetta di salire (crescita ferma), al massimo cinque minuti
  static void attendiFine () throws InterruptedException {
    int prima = -1;
    // Samples every two seconds. It returns when two samples in a row match and are nonzero, so a
    // sketch that has not drawn yet is not taken as stopped.
    for (long fine = System.currentTimeMillis() + 300000; System.currentTimeMillis() < fine; Thread.sleep(2000)) {
      if (sketch.frameCount > 0 && sketch.frameCount == prima) {
        return;
      }
      prima = sketch.frameCount;
    }
    fail("la crescita non si ferma");
  }

  @Test
  public void cresce () throws Exception {
    attendiFine();
    // The last point must sit at or past the left, right or top bound.
    assertTrue(sketch.Xa <= sketch.Xmin || sketch.Xa >= sketch.Xmax || sketch.Ya <= sketch.Ymin);
    assertNotEquals(sketch.cFondo, sketch.get(sketch.Xa, sketch.Ya));
  }

  @Test
  public void regole () throws Exception {
    attendiFine();
    // partenza appena sotto "cMax" in salita, poi appena sopra "cMin" in discesa
    for (boolean su : new boolean[] { true, false }) {
      // Starting half an increment from a limit makes the next step cross it.
      sketch.rosso = sketch.blu = su ? sketch.cMax - sketch.incremento / 2 : sketch.cMin + sketch.incremento / 2;
      sketch.rossoUP = sketch.bluUP = su;
      for (int i = 0; i < 200; i++) {
        sketch.nuovoColore();
        for (float v : new float[] { sketch.rosso, sketch.blu }) {
          // Values may overshoot a limit by less than one increment.
          assertTrue(v > sketch.cMin - sketch.incremento && v < sketch.cMax + sketch.incremento);
        }
      }
      assertEquals(!su, sketch.rossoUP);
      assertEquals(!su, sketch.bluUP);
      assertEquals(sketch.color(sketch.rosso, sketch.verde, sketch.blu), sketch.cPianta);
    }
    boolean min = false, max = false;
    for (int i = 0; i < 10000; i++) {
      sketch.daCapo();
      assertEquals(sketch.Ymin, sketch.Ya);
      assertTrue(sketch.Xa >= sketch.Xmin && sketch.Xa <= sketch.Xmax);
      min |= sketch.Xa == sketch.Xmin;
      max |= sketch.Xa == sketch.Xmax;
    }
    // Across 10000 restarts, both ends of the horizontal range must be drawn at least once.
    assertTrue(min && max);
  }

  @Test
  public void riparte () throws Exception {
    attendiFine();
    int x = sketch.Xa, y = sketch.Ya;
    sketch.dispatchEvent(new MouseEvent(sketch, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
        250, 250, 1, false, MouseEvent.BUTTON1));
    int frame = sketch.frameCount;
    Thread.sleep(1000);
    // A rising frame count shows that the press restarted drawing.
    assertTrue(sketch.frameCount > frame);
    assertEquals(sketch.cFondo, sketch.get(x, y));
    // The top ten rows, across the full width, must be back to the background colour.
    for (int j = 0; j < 10; j++) {
      for (int i = 0; i < sketch.width; i++) {
        assertEquals(sketch.cFondo, sketch.get(i, j));
      }
    }
  }
}
