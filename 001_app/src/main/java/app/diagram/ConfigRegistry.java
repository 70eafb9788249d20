/*
 * Keeps named node-realizer configurations in a name-keyed map, plus a separate default, and
 * attaches them to realizers. Callers fill a map from createMap with entries keyed by value type
 * and pass it to register, which turns it into a RealizerConfig stored under the name.
 * setConfiguration looks that name up and, if the realizer's config changes, re-applies it:
 * edge-realizer state first, then size, then labels. getConfigValue reads single entries back by
 * type, using the same lazily cached Class keys as createConfiguration.
 */
package app.diagram;

import app.graph.tree.ConfigTag;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {
   /**
    * Held apart from the map, so it is never listed in getConfigNames and can't be removed by
    * removeConfiguration.
    */
   private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
   /**
    * Raw map from configuration name to RealizerConfig, and the one store every lookup, register
    * and remove goes through.
    */
   Map configurations = new HashMap();
   /**
    * A read-only live view of the map's keys, so registering or removing a name is seen through
    * this set at once, while writes through it throw UnsupportedOperationException.
    */
   Set configNames = Collections.unmodifiableSet(this.configurations.keySet());

   private ConfigRegistry() {
   }

   /**
    * Returns a new empty map each call for callers to fill with value-type keys before passing it
    * to register.
    */
   public Map createMap() {
      return new HashMap();
   }

   /**
    * A second register under the same name replaces the map entry, but realizers already holding
    * the old RealizerConfig object keep it until setConfiguration is called again.
    */
   public void register(String name, Map values) {
      RealizerConfig config = createConfiguration(name, values);
      this.configurations.put(name, config);
   }

   // Returns the value stored for the given value type, or null if the configuration or type is unknown.
   public Object getConfigValue(String name, Class type) {
      // An unknown name gives null here instead of the IllegalArgumentException that
      // getConfiguration throws.
      RealizerConfig config = (RealizerConfig)this.configurations.get(name);
      if(config == null) {
         return null;
      } else if(type == (NodeRealizer.edgeLabelModelClass == null?(NodeRealizer.edgeLabelModelClass = NodeRealizer.loadClass("x.P.Av")):NodeRealizer.edgeLabelModelClass)) {
         return config.edgeLabelModel;
      } else if(type == (NodeRealizer.lineFactoryClass == null?(NodeRealizer.lineFactoryClass = NodeRealizer.loadClass("x.P.xb")):NodeRealizer.lineFactoryClass)) {
         return config.lineFactory;
      } else if(type == (NodeRealizer.nodeLabelModelClass == null?(NodeRealizer.nodeLabelModelClass = NodeRealizer.loadClass("x.P.dV")):NodeRealizer.nodeLabelModelClass)) {
         return config.nodeLabelModel;
      } else if(type == (NodeRealizer.nodeStyleClass == null?(NodeRealizer.nodeStyleClass = NodeRealizer.loadClass("x.P.qt")):NodeRealizer.nodeStyleClass)) {
         return config.nodeStyle;
      } else if(type == (NodeRealizer.edgeStyleClass == null?(NodeRealizer.edgeStyleClass = NodeRealizer.loadClass("x.P.Se")):NodeRealizer.edgeStyleClass)) {
         return config.edgeStyle;
      } else if(type == (NodeRealizer.nodeShapeClass == null?(NodeRealizer.nodeShapeClass = NodeRealizer.loadClass("x.P.qI")):NodeRealizer.nodeShapeClass)) {
         return config.nodeShape;
      } else if(type == (NodeRealizer.portStyleClass == null?(NodeRealizer.portStyleClass = NodeRealizer.loadClass("x.P.ST")):NodeRealizer.portStyleClass)) {
         return config.portStyle;
      } else if(type == (NodeRealizer.labelStyleClass == null?(NodeRealizer.labelStyleClass = NodeRealizer.loadClass("x.P.q4")):NodeRealizer.labelStyleClass)) {
         return config.labelStyle;
      } else if(type == (NodeRealizer.arrowStyleClass == null?(NodeRealizer.arrowStyleClass = NodeRealizer.loadClass("x.P.fa")):NodeRealizer.arrowStyleClass)) {
         return config.arrowStyle;
      } else if(type == (NodeRealizer.edgeArrowClass == null?(NodeRealizer.edgeArrowClass = NodeRealizer.loadClass("x.P.A5")):NodeRealizer.edgeArrowClass)) {
         return config.edgeArrow;
      } else if(type == (NodeRealizer.bendStyleClass == null?(NodeRealizer.bendStyleClass = NodeRealizer.loadClass("x.P.u7")):NodeRealizer.bendStyleClass)) {
         return config.bendStyle;
      } else if(type == (NodeRealizer.configTagClass == null?(NodeRealizer.configTagClass = NodeRealizer.loadClass("x.P.x.k")):NodeRealizer.configTagClass)) {
         return config.configTag;
      } else if(type == (NodeRealizer.decorationModelClass == null?(NodeRealizer.decorationModelClass = NodeRealizer.loadClass("x.P.k9")):NodeRealizer.decorationModelClass)) {
         return config.decorationModel;
      } else if(type == (NodeRealizer.edgeRealizerStateClass == null?(NodeRealizer.edgeRealizerStateClass = NodeRealizer.loadClass("x.P.dE")):NodeRealizer.edgeRealizerStateClass)) {
         return config.edgeRealizerState;
      } else if(type == (NodeRealizer.selectionModelClass == null?(NodeRealizer.selectionModelClass = NodeRealizer.loadClass("x.P.Al")):NodeRealizer.selectionModelClass)) {
         return config.selectionModel;
      } else if(type == (NodeRealizer.layoutModelClass == null?(NodeRealizer.layoutModelClass = NodeRealizer.loadClass("x.P.qA")):NodeRealizer.layoutModelClass)) {
         return config.layoutModel;
      } else {
         return type == (NodeRealizer.userDataClass == null?(NodeRealizer.userDataClass = NodeRealizer.loadClass("x.P.uk")):NodeRealizer.userDataClass)?config.userData:null;
      }
   }

   RealizerConfig getDefaultConfig() {
      return this.defaultConfig;
   }

   /**
    * Used by setConfiguration, so an unknown name fails before the realizer is touched.
    */
   RealizerConfig getConfiguration(String name) {
      RealizerConfig config = (RealizerConfig)this.configurations.get(name);
      if(config == null) {
         // For a missing name "box" the message reads: Given configuration for GenericNodeRealizer
         // does not exist: "box".
         throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
      } else {
         return config;
      }
   }

   public void setConfiguration(NodeRealizer realizer, String name) {
      RealizerConfig config = this.getConfiguration(name);
      // The check is by object identity, so setting the same registered config twice skips the
      // re-apply, while a name re-registered with a new object triggers it.
      if(realizer.config != config) {
         realizer.config = config;
         applyConfiguration(realizer);
      }

   }

   public Set getConfigNames() {
      return this.configNames;
   }

   /**
    * Removing an absent name does nothing; realizers still holding the removed config keep using
    * it.
    */
   public void removeConfiguration(String name) {
      this.configurations.remove(name);
   }

   /**
    * The realizer must already have config set, since config.edgeRealizerState is read without a
    * null check on config.
    */
   static void applyConfiguration(NodeRealizer realizer) {
      EdgeRealizerState state = realizer.config.edgeRealizerState;
      if(state != null) {
         // Runs before the size and label updates, so those work on the realizer as this state
         // leaves it; a null state skips only this step.
         state.apply(realizer);
      }

      // Size is updated before labels on every apply.
      realizer.updateSize();
      realizer.updateLabels();
   }

   /**
    * The built config is not put in the map, so it is not listed by getConfigNames and can't be
    * found by getConfiguration; unlike setConfiguration, this always re-applies.
    */
   static void applyNewConfiguration(NodeRealizer realizer, String name, Map values) {
      realizer.config = createConfiguration(name, values);
      applyConfiguration(realizer);
   }

   // Builds a configuration from a map keyed by the value types.
   private static RealizerConfig createConfiguration(String name, Map values) {
      // Each key absent from the map leaves its field null, and keys not looked up below are
      // ignored.
      RealizerConfig config = new RealizerConfig(name);
      // The casts throw ClassCastException if a value stored under a type key is not of the
      // matching type. The map is read only here, so changing it after register leaves the stored
      // config unchanged.
      config.edgeLabelModel = (EdgeLabelModel)values.get(NodeRealizer.edgeLabelModelClass == null?(NodeRealizer.edgeLabelModelClass = NodeRealizer.loadClass("x.P.Av")):NodeRealizer.edgeLabelModelClass);
      config.lineFactory = (LineFactory)values.get(NodeRealizer.lineFactoryClass == null?(NodeRealizer.lineFactoryClass = NodeRealizer.loadClass("x.P.xb")):NodeRealizer.lineFactoryClass);
      config.nodeLabelModel = (NodeLabelModel)values.get(NodeRealizer.nodeLabelModelClass == null?(NodeRealizer.nodeLabelModelClass = NodeRealizer.loadClass("x.P.dV")):NodeRealizer.nodeLabelModelClass);
      config.nodeStyle = (NodeStyle)values.get(NodeRealizer.nodeStyleClass == null?(NodeRealizer.nodeStyleClass = NodeRealizer.loadClass("x.P.qt")):NodeRealizer.nodeStyleClass);
      config.edgeStyle = (EdgeStyle)values.get(NodeRealizer.edgeStyleClass == null?(NodeRealizer.edgeStyleClass = NodeRealizer.loadClass("x.P.Se")):NodeRealizer.edgeStyleClass);
      config.nodeShape = (NodeShape)values.get(NodeRealizer.nodeShapeClass == null?(NodeRealizer.nodeShapeClass = NodeRealizer.loadClass("x.P.qI")):NodeRealizer.nodeShapeClass);
      config.portStyle = (PortStyle)values.get(NodeRealizer.portStyleClass == null?(NodeRealizer.portStyleClass = NodeRealizer.loadClass("x.P.ST")):NodeRealizer.portStyleClass);
      config.labelStyle = (LabelStyle)values.get(NodeRealizer.labelStyleClass == null?(NodeRealizer.labelStyleClass = NodeRealizer.loadClass("x.P.q4")):NodeRealizer.labelStyleClass);
      config.arrowStyle = (ArrowStyle)values.get(NodeRealizer.arrowStyleClass == null?(NodeRealizer.arrowStyleClass = NodeRealizer.loadClass("x.P.fa")):NodeRealizer.arrowStyleClass);
      config.edgeArrow = (EdgeArrow)values.get(NodeRealizer.edgeArrowClass == null?(NodeRealizer.edgeArrowClass = NodeRealizer.loadClass("x.P.A5")):NodeRealizer.edgeArrowClass);
      config.bendStyle = (BendStyle)values.get(NodeRealizer.bendStyleClass == null?(NodeRealizer.bendStyleClass = NodeRealizer.loadClass("x.P.u7")):NodeRealizer.bendStyleClass);
      config.configTag = (ConfigTag)values.get(NodeRealizer.configTagClass == null?(NodeRealizer.configTagClass = NodeRealizer.loadClass("x.P.x.k")):NodeRealizer.configTagClass);
      config.decorationModel = (DecorationModel)values.get(NodeRealizer.decorationModelClass == null?(NodeRealizer.decorationModelClass = NodeRealizer.loadClass("x.P.k9")):NodeRealizer.decorationModelClass);
      // This value is the one applyConfiguration applies to the realizer before its size and
      // labels are updated.
      config.edgeRealizerState = (EdgeRealizerState)values.get(NodeRealizer.edgeRealizerStateClass == null?(NodeRealizer.edgeRealizerStateClass = NodeRealizer.loadClass("x.P.dE")):NodeRealizer.edgeRealizerStateClass);
      config.selectionModel = (SelectionModel)values.get(NodeRealizer.selectionModelClass == null?(NodeRealizer.selectionModelClass = NodeRealizer.loadClass("x.P.Al")):NodeRealizer.selectionModelClass);
      config.layoutModel = (LayoutModel)values.get(NodeRealizer.layoutModelClass == null?(NodeRealizer.layoutModelClass = NodeRealizer.loadClass("x.P.qA")):NodeRealizer.layoutModelClass);
      // Each field holds the map's value as it was at this call, so one object put in several
      // registration maps is shared by all those configs.
      config.userData = (UserData)values.get(NodeRealizer.userDataClass == null?(NodeRealizer.userDataClass = NodeRealizer.loadClass("x.P.uk")):NodeRealizer.userDataClass);
      return config;
   }
}
