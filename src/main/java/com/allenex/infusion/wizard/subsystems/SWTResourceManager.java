package com.allenex.infusion.wizard.subsystems;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

/**
 * Caches the SWT fonts the wizard pages ask for, so each one is made once per display and shared.
 * The cached fonts are disposed together with their display.
 */
public class SWTResourceManager
{
private static final Map<Display, Map<String, Font>> fonts = new HashMap<Display, Map<String, Font>>();

private SWTResourceManager()
    {
    }

/**
 * The font of that face, height (in points) and style (SWT.NORMAL, SWT.BOLD, SWT.ITALIC) on the
 * current display, made on first request. Call it on the display thread.
 */
public static Font getFont(String name, int height, int style)
    {
    final Display display = Display.getCurrent();
    Map<String, Font> cache;
    // Only the outer map is locked. Each inner map is used from the thread of its own display, the
    // one Display.getCurrent returns.
    synchronized (fonts)
      {
      cache = fonts.get(display);
      if (cache == null)
        {
        cache = new HashMap<String, Font>();
        fonts.put(display, cache);
        // The dispose hook is registered once per display, when its cache is created.
        display.disposeExec(new Runnable()
          {
          public void run()
            {
            disposeFonts(display);
            }
          });
        }
      }
    // For example, name "Sans", height 10 and style SWT.BOLD give the key "Sans|10|1".
    String key = name + '|' + height + '|' + style;
    Font font = cache.get(key);
    if (font == null)
      {
      font = new Font(display, new FontData(name, height, style));
      cache.put(key, font);
      }
    return font;
    }

private static void disposeFonts(Display display)
    {
    Map<String, Font> cache;
    synchronized (fonts)
      {
      // The entry is removed under the lock and its fonts are disposed outside it. The map then
      // holds no reference to the disposed display.
      cache = fonts.remove(display);
      }
    if (cache != null)
      {
      for (Font font : cache.values())
        {
        font.dispose();
        }
      }
    }
}
