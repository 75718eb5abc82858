/*
 * Shows a JFace tooltip over a FigureCanvas that describes the model entity under the mouse. Each
 * time the tooltip opens, it hit-tests the event point through the bound ViewRenderer. It then
 * builds a one-column composite with a scope line, an icon and name row, and a dark-red
 * design-problem line. ViewRenderer binds itself through setRenderer when it initializes or
 * reinitializes, and clears the binding on detach. While unbound, the tooltip content is empty.
 */
package lrg.jMondrian.view;

import com.allenex.infusion.gui.icons.IIconRepository;
import com.allenex.infusion.gui.icons.IconRepository;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;

import java.util.Collection;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;

public class ViewRendererToolTip extends ToolTip {

	private ViewRenderer viewRenderer;
	/**
	 * Read once when the tooltip is built; if it is null, name rows are shown without an icon.
	 */
	private final IIconRepository iconRepository = IconRepository.getInstance().repository;
	private final FigureCanvas canvas;

	public ViewRendererToolTip(FigureCanvas canvas) {
		super(canvas);
		this.canvas = canvas;
	}

	public void setRenderer(ViewRenderer viewRenderer) {
		this.viewRenderer = viewRenderer;
	}

	/**
	 * An empty composite is returned when no renderer is bound, when the hit is not an
	 * AbstractEntityInterface, and when the entity has the "group" type.
	 */
	@Override
	protected Composite createToolTipContentArea(Event event, Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);  
		comp.setLayout(new GridLayout(1,false));
		
		if (viewRenderer == null) {
			return comp;
		}
		
		Object ent = viewRenderer.findEntityOnCanvas(event.x, event.y, canvas);
		
		if (ent instanceof AbstractEntityInterface
				&& ((AbstractEntityInterface)ent).hasEntityType("group")) {
			return comp;
		}
		
		if (!(ent instanceof AbstractEntityInterface)) {
			return comp;
		}
		
		AbstractEntityInterface entity = (AbstractEntityInterface) ent;
		
		createScopeLabel(comp, entity);
	
		createNameLabel(comp, entity);
	
		createDPLabel(comp, entity);

		return comp;
	}

	/**
	 * "history" entities show their "description" property only when it is a String. Other
	 * entities list design flaw names, separated by ", " and wrapped after every four names.
	 * Nothing is added when the list is null or empty.
	 */
	private void createDPLabel(Composite comp, AbstractEntityInterface entity) {
		String text;
		
		if (entity.hasEntityType("history")) {	
			ResultEntity designProblems = entity.getProperty("description");
			
			if (designProblems == null || !(designProblems.getValue() instanceof String)) {
				return;
			}
			
			Label dpLabel = new Label(comp, SWT.NONE);
			dpLabel.setText((String) designProblems.getValue());
			dpLabel.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_RED));
		
		} else {
		
			Collection<String> designProblems = getDesignProblems(entity);
			
			int index = 0;
			
			if (designProblems != null && designProblems.size() > 0) {
				Label dpLabel = new Label(comp, SWT.NONE);
				
				text = "";
				for (String aDP : designProblems) {
					text += aDP + ", ";
					index++;
				
					// wrap the list after every four names
					if (index == 4) {
						index = 0;
						text += '\n';
					}
				}
				
				// Trims the trailing newline, then the trailing ", ". Five names give "A, B, C, D,
				// \nE, ", which ends as "A, B, C, D, \nE". Four names give "A, B, C, D, \n", which
				// ends as "A, B, C, D".
				if (text.endsWith("\n")) {
					text = text.substring(0, text.length() - 1);
				}
				text = text.substring(0, text.length() - 2);
				
				dpLabel.setText(text);
				dpLabel.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_RED));
			}
		}
	}

	/**
	 * The two columns place the icon beside the name. "history" entities add " - version "
	 * followed by their Version property.
	 */
	private void createNameLabel(Composite comp, AbstractEntityInterface entity) {
		Composite labelComposite = new Composite(comp, SWT.NONE);
		labelComposite.setLayout(new GridLayout(2, false));
		
		if (iconRepository != null) {
			Label imageLabel = new Label(labelComposite, SWT.NONE);
			imageLabel.setImage((Image) iconRepository.getIcon(entity.getIconID()));
		}

		Label label = new Label(labelComposite, SWT.NONE);
		
		if (entity.hasEntityType("history")) {
			String text = entity.getStringProperty("name") + " - version "
					+ entity.getStringProperty("Version");
			label.setText(text);
		} else {
			label.setText(entity.getStringProperty("name"));
		}
	}

	/**
	 * Classes and modules show their package. Methods, functions, attributes and variables show
	 * "container :: package". A "history" entity also gets a PackageName line when that property
	 * exists, so more than one scope line can appear.
	 */
	private void createScopeLabel(Composite comp, AbstractEntityInterface entity) {
		if (entity.hasEntityType("class") || entity.hasEntityType("module")) {
			Label scope = new Label(comp, SWT.NONE);
			scope.setText(entity.belongsTo("package").getName());
		} else if (entity.hasEntityType("method") || entity.hasEntityType("function") 
				   || entity.hasEntityType("attribute") || entity.hasEntityType("variable")) {
			Label scope = new Label(comp, SWT.NONE);
			scope.setText(entity.container().getName() + " :: " + entity.belongsTo("package").getName());
		}
		
		if (entity.hasEntityType("history")) {
			ResultEntity packageName = entity.getProperty("PackageName");
			if (packageName != null) {
				Label scope = new Label(comp, SWT.NONE);
				scope.setText((String) packageName.getValue());
			}
		}
	}

	/**
	 * Returns the collection only when the property exists and is a collection result; otherwise
	 * it returns null, which createDPLabel treats like an empty list.
	 */
	@SuppressWarnings("unchecked")
	private Collection<String> getDesignProblems(AbstractEntityInterface entity) {
		ResultEntity property = entity.getProperty("Design Flaw Names Recursively");
		
		if (property != null && property.isCollectionResult()) {
			Collection<String> valueAsCollection = (Collection<String>) property.getValue();
			return valueAsCollection;
		}
		
		return null;
	}
}
