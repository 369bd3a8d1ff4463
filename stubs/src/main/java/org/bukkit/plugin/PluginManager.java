// Stand-in for the Bukkit API, not the real thing: only what the plug-in and the stand-in server use.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<>();

	/** Registers every @EventHandler method of the listener, in registration order. */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
				handlers.add(new Object[] { listener, m });
			}
		}
	}

	/** Calls every registered handler whose parameter type takes the event; a handler's error is logged, as a server does. */
	public void callEvent(Event event) {
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(h[0], event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + h[0].getClass().getName() + ": " + (e.getCause() != null ? e.getCause() : e));
				}
			}
		}
	}
}
