package app.diagram;

import x.P._9;
import x.P.dB;
import x.P.fp;
import x.P.kY;
import x.P.kj;
import x.P.y4;
import x.P.yY;

/**
 * A named NodePort configuration: its parts, null where not given.
 */
final class NodePortConfig
{
  final String name;
  fp style;
  yY labels;
  kY ports;
  y4 snaps;
  dB layout;
  _9 routes;
  kj markers;

  NodePortConfig(String name)
  {
    this.name = name;
  }
}
