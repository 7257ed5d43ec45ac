package app.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ImagePageTest {

  @Test
  public void pagesDifferByPositionAndOrder() {
    ArrayList<String> ab = new ArrayList<>(List.of("a", "b"));
    ArrayList<String> ba = new ArrayList<>(List.of("b", "a"));
    assertEquals(new ImagePage(ab, 2, 1, 20), new ImagePage(new ArrayList<>(ab), 2, 1, 20));
    assertNotEquals(new ImagePage(ab, 2, 1, 20), new ImagePage(ab, 2, 2, 20));
    assertNotEquals(new ImagePage(ab, 2, 1, 20), new ImagePage(ba, 2, 1, 20));
  }
}
