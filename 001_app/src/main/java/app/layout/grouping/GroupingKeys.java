package app.layout.grouping;

/**
 * Keys of the data providers group layouts read: which nodes are groups, node and parent ids,
 * group insets and group sizes.
 */
public final class GroupingKeys
{
  public static final Object GROUP_KEY = "GroupingKeys.group";
  public static final Object NODE_ID_KEY = "GroupingKeys.nodeId";
  public static final Object PARENT_ID_KEY = "GroupingKeys.parentId";
  public static final Object INSETS_KEY = "GroupingKeys.insets";
  public static final Object GROUP_SIZE_KEY = "GroupingKeys.groupSize";

  private GroupingKeys()
  {
  }
}
