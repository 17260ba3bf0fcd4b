/*
 * Produces a fixed issue-report body: three prompts with blank space for answers, then a divider
 * and the app's build name and code.
 */
package app.media.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReportTemplate {
  public static final Companion Companion = new Companion(null);
  
  public static ReportTemplate instance;
  
  public final String buildReport() {
    return "" + "1. What did you do?\n\n" + "2. What did you actually get?\n\n" + "3. What did you expect?\n\n\n" + "\n\n\n" + "__________\n" + "Version Name: 2.3.6\n" + "Version Code: 29\n";
  }
  
  public static final class Companion {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
    
    // Lazily creates the shared template.
    public final ReportTemplate getInstance() {
      // Locking on the companion means two threads asking at once still share a single template.
      synchronized (this) {
        if (instance == null) {
          instance = new ReportTemplate();
        }
        return instance;
      }
    }
  }
}
