/*
 * Describes one setting by an id, a node id, a RuleProperty, a GlobalType, a string value and a
 * name, all required non-null. The constructor takes them in the order id, nodeId, property, type,
 * value, name, which differs from the field order, so callers must pass name last. equals,
 * hashCode and toString each cover all six fields.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioSetting {
   public final String settingId;
   public final String name;
   public final String nodeId;
   public final RuleProperty property;
   public final GlobalType type;
   public final String value;

   public StudioSetting(String id, String nodeId, RuleProperty property, GlobalType type, String value, String name) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nodeId, "nodeId");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
      this.settingId = id;
      this.nodeId = nodeId;
      this.property = property;
      this.type = type;
      this.value = value;
      this.name = name;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         String otherId;
         if(other instanceof StudioSetting) {
            StudioSetting setting = (StudioSetting)other;
            otherId = setting.settingId;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.settingId, otherId)) {
               return false;
            }

            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.nodeId, setting.nodeId)) {
               return false;
            }

            // property and type are compared by reference rather than with equals, so two settings
            // are equal only when they hold the same instances of both.
            if(this.property != setting.property) {
               return false;
            }

            if(this.type != setting.type) {
               return false;
            }

            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.value, setting.value)) {
               return false;
            }

            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.name, setting.name)) {
               return false;
            }
         } else {
            return false;
         }

         return true;
      }
   }

   public int hashCode() {
      // Fields are folded in constructor order: settingId's hash times 31 goes to the helper with
      // nodeId, then property and type are added with a scaling by 31 at each step, value goes
      // through the helper, and name's hash is added last.
      return this.name.hashCode() + B.OutlinedHelpers.hashString(this.value, (this.type.hashCode() + (this.property.hashCode() + B.OutlinedHelpers.hashString(this.nodeId, this.settingId.hashCode() * 31, 31)) * 31) * 31, 31);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Setting(id=");
      builder.append(this.settingId);
      builder.append(", nodeId=");
      builder.append(this.nodeId);
      builder.append(", property=");
      builder.append(this.property);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(", name=");
      // The text so far reads Setting(id=…, nodeId=…, property=…, type=…, value=…, name=, and the
      // helper receives the builder together with name and the closing parenthesis.
      return k1.OutlinedSnippets.endToString(builder, this.name, ")");
   }
}
