package app.diagram;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs named commands for toolbar actions; kind 0 runs the command.
 */
class ActionHost
{
  private final Map commands = new HashMap();

  void register(String name, Runnable command)
  {
    commands.put(name, command);
  }

  String commandFor(ActionEvent e)
  {
    return e.getActionCommand();
  }

  void runCommand(byte kind, String name)
  {
    Runnable command = (Runnable) commands.get(name);
    if (kind == 0 && command != null) {
      command.run();
    }
  }
}
