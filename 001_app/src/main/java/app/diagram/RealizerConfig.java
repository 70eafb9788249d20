package app.diagram;

import app.graph.tree.ConfigTag;

/**
 * A named node configuration: its parts, null where not given.
 */
final class RealizerConfig
{
  final String name;
  EdgeLabelModel edgeLabelModel;
  LineFactory lineFactory;
  NodeLabelModel nodeLabelModel;
  NodeStyle nodeStyle;
  EdgeStyle edgeStyle;
  NodeShape nodeShape;
  PortStyle portStyle;
  LabelStyle labelStyle;
  ArrowStyle arrowStyle;
  EdgeArrow edgeArrow;
  BendStyle bendStyle;
  ConfigTag configTag;
  DecorationModel decorationModel;
  EdgeRealizerState edgeRealizerState;
  SelectionModel selectionModel;
  LayoutModel layoutModel;
  UserData userData;

  RealizerConfig(String name)
  {
    this.name = name;
  }
}
