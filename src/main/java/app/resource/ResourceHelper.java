/*
 * String and package lookups that fall back instead of throwing.
 */
package app.resource;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceHelper
{
	public static String getResourcePackage(Context context)
	{
		String packageName;
		try
		{
			// Fixed resource id; if it is absent, the app's own package name is used instead.
			packageName = context.getResources().getResourcePackageName(2131558444);
		}
		catch (android.content.res.Resources.NotFoundException err)
		{
			packageName = context.getPackageName();
		}
		return packageName;
	}

	public static final String findString(String key, Resources resources, String pkg)
	{
		// getIdentifier returns 0 when pkg has no string of that name; that case and a failed
		// getString both yield null.
		int id = resources.getIdentifier(key, "string", pkg);
		if (id != 0)
		{
			try
			{
				return resources.getString(id);
			}
			catch (android.content.res.Resources.NotFoundException err)
			{
				;
			}
		}
		return null;
	}
}
