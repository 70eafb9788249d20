package app.diagram;

import app.core.Parameter;

/**
 * The shared rising progress channel.
 */
final class ChannelFactory
{
  static final Parameter DEFAULT_CHANNEL = new Axis(true);

  private ChannelFactory()
  {
  }
}
