/*
 * Appends the formatted args after the builder's existing text, then shows the combined text on
 * the label.
 */
package app.scene;

import app.util.TextLabel;

public final class LabelFormatter {
	 public static void formatLabel(String formatStr, Object []args, StringBuilder sb, TextLabel label, int alignment){
		 sb.append(String.format(formatStr, args));
		 label.setText(sb.toString(),alignment);
	}
	

}
