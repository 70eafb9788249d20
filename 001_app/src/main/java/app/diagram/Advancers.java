package app.diagram;

import java.util.List;

/**
 * Runs a stack of resumable steps until output is ready: the topmost step advances, and is removed
 * once it reports that it is done. Steps may push further steps above themselves.
 */
final class Advancers
{
  private Advancers()
  {
  }

  static void run(List output, List stack)
  {
    while (output.isEmpty() && !stack.isEmpty()) {
      int top = stack.size() - 1;
      if (((Advancer) stack.get(top)).advance()) {
        stack.remove(top);
      }
    }
  }
}
