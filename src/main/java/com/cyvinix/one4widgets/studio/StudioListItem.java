/*
 * Immutable list entry with a title, detail, time and link, plus an icon that the constructor
 * always sets to the empty string. equals, hashCode and toString use all five fields.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioListItem {

   public final String title;
   public final String detail;
   public final long time;
   public final String icon;
   public final String link;


   /**
    * mask marks arguments to replace with defaults: bit 8 sets time to 0, and bit 32 sets link to
    * the empty string. With mask 40 both are replaced, and with 0 the passed values stay. Only
    * title and detail are null-checked.
    */
   public StudioListItem(String title, String detail, long time, String link, int mask) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "detail");
      if ((mask & 8) != 0) {
         time = 0L;
      }

      if ((mask & 32) != 0) {
         link = "";
      }

      this.title = title;
      this.detail = detail;
      this.time = time;
      this.icon = "";
      this.link = link;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StudioListItem) {
            StudioListItem item = (StudioListItem) other;
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.title, item.title) && this.detail.equals(item.detail) && this.time == item.time && this.icon.equals(item.icon) && this.link.equals(item.link)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Fields are folded in the same order equals compares them, so equal items hash alike.
      int titleHash = this.title.hashCode() * 31;
      int withTime = w.LongHashUtils.combine(B.OutlinedHelpers.hashString(this.detail, titleHash, 961), 31, this.time);
      int withIcon = B.OutlinedHelpers.hashString(this.icon, withTime, 31);
      return this.link.hashCode() + withIcon;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("StudioListItem(title=")).append(this.title).append(", detail=").append(this.detail).append(", value=null, time=");
      return k1.OutlinedSnippets.endToString(builder.append(this.time).append(", icon=").append(this.icon).append(", link="), this.link, ")");
   }
}
