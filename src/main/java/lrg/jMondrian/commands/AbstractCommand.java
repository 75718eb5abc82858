package lrg.jMondrian.commands;

/**
 * A named action that produces a result, e.g. a visualization skin that builds its renderer.
 * The name is what a menu shows for it.
 */
public abstract class AbstractCommand<T> {
	private final String name;

	public AbstractCommand(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public abstract T execute();

	/**
	 * A menu or list that shows the command shows its name.
	 */
	@Override
	public String toString() {
		return name;
	}
}
