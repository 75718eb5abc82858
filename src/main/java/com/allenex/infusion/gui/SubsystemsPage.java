/*
 * Wizard page that lets the user group project folders into named subsystems. A table on the left
 * lists the discovered folders, a tree on the right shows subsystems and their folders, and the
 * buttons between them move selected folders into a subsystem, the ignored set or the test set.
 * One of handleDir, handleDirWithDifferentRoots or handleConfiguration loads folders: each first
 * calls clean, then lets the subclass fill folderElementMap through buildFolderElementMap and
 * binds both viewers to the shared maps. Every edit mutates subsystemMap and the Subsystem objects
 * and then refreshes both viewers. getSubsystemConfiguration later runs prepareSubsystemMap to
 * place leftover folders and turns the map into a SubsystemConfiguration.
 */
package com.allenex.infusion.gui;

import com.allenex.infusion.gui.rcp.SourceWizard;
import com.allenex.infusion.wizard.subsystems.AllocatedFolderFilter;
import com.allenex.infusion.wizard.subsystems.DefaultTreeFilter;
import com.allenex.infusion.wizard.subsystems.ExportSelectionAdapter;
import com.allenex.infusion.wizard.subsystems.FolderElement;
import com.allenex.infusion.wizard.subsystems.FolderElementSorter;
import com.allenex.infusion.wizard.subsystems.FolderNameLabelProvider;
import com.allenex.infusion.wizard.subsystems.SWTResourceManager;
import com.allenex.infusion.wizard.subsystems.Subsystem;
import com.allenex.infusion.wizard.subsystems.SubsystemNameLabelProvider;
import com.allenex.infusion.wizard.subsystems.SubsystemTreeContentProvider;
import com.allenex.infusion.wizard.subsystems.SubsystemTreeLabelProvider;
import com.allenex.infusion.wizard.subsystems.SubsystemTreeSorter;
import com.allenex.infusion.wizard.subsystems.TableContentProvider;
import com.allenex.util.configurator.OSSubsystem;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;

/**
 * Abstract base: subclasses decide how folders are discovered (buildFolderElementMap) and how the
 * solution is saved, and as an IIncludeListener the page receives the include list used by the
 * save links.
 */
public abstract class SubsystemsPage extends WizardPage implements IIncludeListener{
	private TreeViewer treeViewer;
	private TableViewer tableViewer;
	private Table table;
	private TableColumn colFolderName;
	private TableColumn colBelongsTo;
	private Button btnAdd;
	private Button btnNew;
	private Button btnRename;
	private Button btnIgnore;
	private Button btnTest;
	private Button btnUnignore;
	private Button btnDelete;
	private Button btnHideAllocated;
	/**
	 * A single filter instance, so that removeFilter can find the same object that addFilter
	 * installed.
	 */
	private AllocatedFolderFilter allocatedFilter = new AllocatedFolderFilter();
	/**
	 * Subsystems keyed by upper-cased name wherever keys are built from names (New button,
	 * addFolderToSubsystem, addRemainingSubsystems), which makes those lookups case-insensitive;
	 * other paths key by Subsystem.getID. Replaced by clean and by createSubsystemMap.
	 */
	private Map<String, Subsystem> subsystemMap;
	/**
	 * Folders discovered by the subclass through buildFolderElementMap; this map is the table
	 * viewer's input.
	 */
	protected Map<String, FolderElement> folderElementMap;
	/**
	 * IDs of the subsystems that prepareSubsystemMap generated on its last run, so that the next
	 * run can remove them before allocating again.
	 */
	private List<String> automaticallyAllocatedIDS = new ArrayList<String>(); 
	/**
	 * Top-level directories of the current project; passed to FolderElement.init and to every
	 * SubsystemConfiguration built here.
	 */
	protected List<File> root;
	private Button btnAutomaticallyAllocate;
	/**
	 * Chooses how prepareSubsystemMap handles unallocated folders: true gives each one its own
	 * subsystem, false gathers them into one default subsystem. Mirrors the check box.
	 */
	private boolean automaticallyAllocate = true;
	/**
	 * Include list for the save links; modified updates this same list instance in place.
	 */
	private List<String> includes = new ArrayList<String>();
	protected SourceWizard wizard;


	/**
	 * The wizard may be null, in which case createControl omits the save-solution link.
	 */
	public SubsystemsPage(SourceWizard wizard) {
		super("Define subsystems");
		this.wizard = wizard;
		setTitle("Define subsystems");
		setDescription("Define the subsystems that make up the project");
		setMessage("Define the subsystems that make up the project");
	}
	
	/*
	 * Implements the 'save configuration' functionality from the link
	 */
	protected void addSaveConfigurationListener(Link link, Shell shell,
			SubsystemsPage subsystemsPage, List<String> includeList) {
		// Passes this page and the includes field rather than the subsystemsPage and includeList
		// parameters; in createControl these are the same objects.
		link.addSelectionListener(new ExportSelectionAdapter(shell, this, includes));
			
	}
	
	@Override
	public void createControl(Composite parent) {
		// Any failure while building the widgets is printed and swallowed, leaving the page with
		// whatever controls were created before it.
		try{
			//set up the page
			Composite compUpper = new Composite(parent, SWT.NULL);
			setControl(compUpper);
			// Three columns: folder table, button column, subsystem tree. The link and advice
			// composites added later wrap onto a second row.
			compUpper.setLayout(new GridLayout(3, false));
			
			//left group holds the folder table, middle the button set, right the subsystem tree
			Group leftGroup = new Group(compUpper, 16);
			leftGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
			GridLayout leftGroupLayout = new GridLayout(1, true);
			leftGroup.setLayout(leftGroupLayout);
			leftGroup.setText("Project folders");
			
			Composite middleComposite = new Composite(compUpper, SWT.NULL);
			GridLayout middleCompositeLayout = new GridLayout(1,true);
			middleCompositeLayout.verticalSpacing = 0;
			middleComposite.setLayout(middleCompositeLayout);
	
			Group rightGroup = new Group(compUpper, SWT.NULL);
			rightGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
			GridLayout rightGroupLayout = new GridLayout(1, true);
			rightGroup.setLayout(rightGroupLayout);
			rightGroup.setText("Project subsystems");
			
			// SWT.MULTI lets several folders be allocated, ignored or recursively selected in one
			// action.
			tableViewer = new TableViewer(leftGroup, SWT.BORDER | SWT.MULTI);
			
			//provide a context menu...
			final Action a = new Action("")
			{
			      // Extends the table selection with every row whose relative path lies under a
			      // selected folder. Paths are normalised to start and end with File.separator so
			      // that prefix matching respects folder boundaries: on Unix, selecting "src"
			      // gives "/src/", which matches "/src/util/" but not "/srcx/". Only rows present
			      // in the table are scanned, so folders hidden by the allocated filter are not
			      // added.
			      public void run()
			      {
			    	  IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
			    	  
			    	  TableItem[] items = tableViewer.getTable().getItems();
			    	  if(! selection.isEmpty()){		    	  
				    	  Iterator iter = selection.iterator();
				    	  List<TableItem> selectThese = new ArrayList<TableItem>();
				    	  while(iter.hasNext()){
				    		  FolderElement fe = (FolderElement)iter.next();
				    		  String basePath = fe.getRelativePath();
				    		  //ensure the basePath starts and ends with a separator
				    		  if(! basePath.startsWith(File.separator)){
				    			  basePath = File.separator + basePath;
				    		  }
				    		  if(! basePath.endsWith(File.separator)){
				    			  basePath = basePath + File.separator;
				    		  }
				    		  
				    		  //check for matches with all other items
				    		  for(TableItem ti : items){				    			  
				    			  FolderElement tfe = (FolderElement)ti.getData();
				    			  String testPath = tfe.getRelativePath();
				    			
				    			  if(! testPath.endsWith(File.separator)){
				    				  testPath += File.separator;
				    			  }
				    			  if(! testPath.startsWith(File.separator)){
				    				  testPath = File.separator + testPath;
				    			  }
				    			 
				    			  // A selected folder matches its own path, so it lands in
				    			  // selectThese as well as in the old selection.
				    			  if(testPath.startsWith(basePath)){
				    				  selectThese.add(ti);
				    			  }
				    		  }
				    	  }
					
			    		  //add selected items
			    		  TableItem[] oldItems = tableViewer.getTable().getSelection();		    		  
			    		  // The new selection is the old one followed by the matches: one selected
			    		  // row that matches three rows (itself included) gives a four-entry
			    		  // array.
			    		  TableItem[] newItems = new TableItem[oldItems.length + selectThese.size()];
			    		  System.arraycopy(oldItems, 0, newItems, 0, oldItems.length);
			    		  for(int i = 0; i < selectThese.size(); i++){
			    			  newItems[oldItems.length + i] = selectThese.get(i);
			    		  }
			    		  tableViewer.getTable().setSelection(newItems);
			    	  }
			      }
			};
			a.setText("Select recursively");
			
			MenuManager mgr = new MenuManager();
			mgr.add(a);
			tableViewer.getControl().setMenu(mgr.createContextMenu(tableViewer.getControl()));
						
			table = tableViewer.getTable();
			table.setHeaderVisible(true);
			GridData gid_table = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
			gid_table.widthHint = 400;
			table.setLayoutData(gid_table);
			
			//set up the table sorting
			Listener sortListener = new Listener() {
		          // Clicking the current sort column flips the direction; clicking another column
		          // makes it the sort column and starts ascending. The column is then mapped to
		          // the identifier FolderElementSorter expects: 1 for folder name, 2 for owning
		          // subsystem, 0 otherwise.
		          public void handleEvent(Event e) {
		            // determine new sort column and direction
		            TableColumn sortColumn = table.getSortColumn();
		            TableColumn currentColumn = (TableColumn)e.widget;
		            int dir = table.getSortDirection();
		            if (sortColumn == currentColumn) {
		              dir = dir == SWT.UP ? SWT.DOWN : SWT.UP;
		            } else {
		              table.setSortColumn(currentColumn);
		              dir = SWT.UP;
		            }
		            
		            int sortIdentifier = 0; //ignore
		            if(currentColumn == colFolderName){
		            	sortIdentifier = 1;
		            }
		          
		            if(currentColumn == colBelongsTo){
		            	sortIdentifier = 2;
		            }
		            
		            // update data displayed in table
		            table.setSortDirection(dir);
		            // A new sorter instance is installed on every click, which makes the viewer
		            // re-sort with the new column and direction.
		            tableViewer.setSorter(new FolderElementSorter(sortIdentifier, dir));
		          }
		        };
		        
			
			// Both columns share sortListener, which tells them apart by comparing e.widget with
			// the colFolderName and colBelongsTo fields assigned here.
			TableViewerColumn colFolderNameViewer = new TableViewerColumn(tableViewer, SWT.NULL);
			colFolderName = colFolderNameViewer.getColumn();
			colFolderName.setWidth(300);
			colFolderName.setText("Folder name");		
			colFolderName.addListener(SWT.Selection, sortListener);
			
			TableViewerColumn colBelongsToViewer = new TableViewerColumn(tableViewer, SWT.NULL);
			colBelongsTo = colBelongsToViewer.getColumn();
			colBelongsTo.setWidth(100);
			colBelongsTo.setText("Belongs to");
			colBelongsTo.addListener(SWT.Selection, sortListener);
			
			colFolderNameViewer.setLabelProvider(new FolderNameLabelProvider());
			colBelongsToViewer.setLabelProvider(new SubsystemNameLabelProvider());
					
			/*
			 * add buttons
			 */
			btnAdd = new Button(middleComposite, SWT.PUSH);
			btnAdd.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			btnAdd.setText(">");
			btnIgnore = new Button(middleComposite, SWT.PUSH);
			btnIgnore.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			btnIgnore.setText("Ignore");
			btnUnignore = new Button(middleComposite, SWT.PUSH);
			btnUnignore.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			btnUnignore.setText("UnIgnore");
			// UnIgnore starts disabled; updateUnignoreButton enables it as the table selection
			// changes.
			btnUnignore.setEnabled(false);
			btnTest = new Button(middleComposite, SWT.PUSH);
			btnTest.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			btnTest.setText("Test");
		
			// Ignore and Test share one listener implementation and differ only in the subsystem
			// ID their folders go to.
			addAddButtonListener();
			addIgnoreButtonListener(btnIgnore, "IGNORED_FOLDERS");
			addIgnoreButtonListener(btnTest, "TEST_FOLDERS");
			addUnignoreButtonListener();
			
			treeViewer = new TreeViewer(rightGroup, SWT.BORDER | SWT.MULTI);
			Tree tree = treeViewer.getTree();
			tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
			treeViewer.setLabelProvider(new SubsystemTreeLabelProvider());
			
			/*
			 * buttons for modifying the subsystem tree
			 */
			Composite lowerButtonComposite = new Composite(rightGroup, SWT.NULL);
			GridLayout lowerButtonCompositeLayout = new GridLayout(3, false);
			lowerButtonComposite.setLayout(lowerButtonCompositeLayout);
			
			btnNew = new Button(lowerButtonComposite, SWT.NONE);
			btnNew.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent arg0) {
					// The validator rejects names with spaces and names whose upper-cased form is
					// already a key; returning null accepts the input, so an empty name passes.
					InputDialog dlg = new InputDialog(parent.getShell(), 
						"New subsystem", "Subsystem name","",new IInputValidator() {					
					@Override
					public String isValid(String arg0) {
						if(arg0.contains(" ")){
							return "Please do not use spaces in subsystem names";
						}
						if( subsystemMap.containsKey(arg0.toUpperCase())){							
							return "Name already exists!";
						}
						return null;
					}
				});
					
					dlg.setBlockOnOpen(true);
					if(dlg.open() == InputDialog.OK){					
						// Stored under the upper-cased name, matching the validator's lookup.
						subsystemMap.put(dlg.getValue().toUpperCase(), new Subsystem(dlg.getValue()));
						treeViewer.refresh();					
					}
				}
			});
			btnNew.setFont(SWTResourceManager.getFont("Lucida Grande", 11, SWT.NORMAL));
			btnNew.setLayoutData(new GridData(SWT.LEFT, SWT.LEFT, false, false, 1, 1));
			btnNew.setText("New");			
		
			btnRename = new Button(lowerButtonComposite, SWT.NONE);
			btnRename.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent arg0) {	
					// Acts only when the first selected tree element is a subsystem; folder rows
					// and empty selections are ignored.
					ISelection s = treeViewer.getSelection();
					if(s instanceof ITreeSelection && !s.isEmpty()){
						ITreeSelection sel = (ITreeSelection)s;
						if(sel.getFirstElement() instanceof Subsystem){
							final Subsystem sub = (Subsystem)sel.getFirstElement();
							// Applies the same name rules as New: no spaces, and no upper-cased
							// name that is already a key.
							InputDialog dlg = new InputDialog(parent.getShell(), 
									"Rename subsystem", "Subsystem name","",new IInputValidator() {					
								@Override
								public String isValid(String arg0) {
									if(arg0.contains(" ")){
										return "Please do not use spaces in subsystem names!";
									}
									if( subsystemMap.containsKey(arg0.toUpperCase())){
										return "Name already exists!";
									}
									return null;
								}
							});
							
							dlg.setBlockOnOpen(true);
							if(dlg.open() == InputDialog.OK){					
								// The entry is removed under the old ID and reinserted under the
								// ID after rename, keeping the key in step with the subsystem. The
								// table is refreshed too because its Belongs to column shows
								// subsystem names.
								subsystemMap.remove(sub.getID());
								sub.rename(dlg.getValue());
								subsystemMap.put(sub.getID(), sub);
								treeViewer.refresh();
								tableViewer.refresh();
							}
						}
					}					
				}
			});
			btnRename.setLayoutData(new GridData(SWT.LEFT, SWT.LEFT, false, false, 1, 1));
			btnRename.setText("Rename");			
	
			btnDelete = new Button(lowerButtonComposite, SWT.NONE);
			btnDelete.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent arg0) {
					ISelection s = treeViewer.getSelection();
					if(s instanceof ITreeSelection && !s.isEmpty()){
						
						// Deletion runs only after the user answers Yes.
						MessageBox messageBox = new MessageBox(parent.getShell(), SWT.YES|SWT.NO|SWT.ICON_QUESTION);
						messageBox.setMessage("Delete selected items?");
						messageBox.setText("Delete subsystem(s)");
						int response = messageBox.open();
						if(response != SWT.YES){return;}
						
						ITreeSelection sel = (ITreeSelection)s;
						// Selected subsystems are cleared and dropped from the map. Selected
						// folder rows are detached from their containing subsystem, which itself
						// stays; a folder whose container is null is skipped.
						for(Object o : sel.toArray() ){
							if(o instanceof Subsystem){
								Subsystem sub = (Subsystem)o;
								sub.clearSubsystem();
								subsystemMap.remove(sub.getID());
							} else if(o instanceof FolderElement){
								//folder element
								FolderElement fe = (FolderElement)o;
								Subsystem sub = fe.getContainerSubsystem();
								if(sub != null){
									sub.removeElement(fe);
								}
							}
						}
						treeViewer.refresh();
						tableViewer.refresh();
					}
				}
			});
			btnDelete.setLayoutData(new GridData(SWT.RIGHT, SWT.RIGHT, false, false, 1, 1));
			btnDelete.setText("Delete");
		
			/*
			 * check box for filtering out allocated options
			 */
			btnHideAllocated = new Button(leftGroup, SWT.CHECK);
			// Toggles allocatedFilter on the table; initialize removes it and unticks the box on
			// each reset.
			btnHideAllocated.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					if(! btnHideAllocated.getSelection() ){
						tableViewer.removeFilter(allocatedFilter);
					}else{						
						tableViewer.addFilter(allocatedFilter);
					}
				}
			});
			btnHideAllocated.setLayoutData(new GridData(SWT.LEFT, SWT.LEFT, false, false, 1, 1));
			btnHideAllocated.setText("Hide allocated folders");

			/*
			 * second check box to set whether the remaining folders are to be automatically allocated
			 */
			btnAutomaticallyAllocate  = new Button(leftGroup, SWT.CHECK);
			// The box starts in step with the field's default of true.
			btnAutomaticallyAllocate.setSelection(automaticallyAllocate);
			btnAutomaticallyAllocate.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					automaticallyAllocate = btnAutomaticallyAllocate.getSelection();
				}
			});
			btnAutomaticallyAllocate.setLayoutData(new GridData(SWT.LEFT, SWT.LEFT, false, false, 1, 1));
			btnAutomaticallyAllocate.setText("Allocate each remaining folder to a different subsystem");
			btnAutomaticallyAllocate.setToolTipText("Enabling this option will create a new subsystem for each remaining folder");
			
			//links for saving the solution and the configuration
			Composite linkComposite = new Composite(compUpper, SWT.NONE);
			linkComposite.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1));
			linkComposite.setLayout(new GridLayout(1, false));
			//the link listeners need a list of selected includes				
			if(includes == null){
				includes = new ArrayList<String>();							
			}
			//setup the links
			if(wizard != null){
				Link solutionLink = new Link(linkComposite, 0);
				solutionLink.setText("<a>Save inFusion solution</a>");
				solutionLink.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 2, 1));
				addSaveSolutionListener(solutionLink, parent.getShell(), this, includes);
			}
			
			Link link = new Link(linkComposite, 0);
			link.setText("<a>Save configuration</a>");
			link.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1));
			addSaveConfigurationListener(link, parent.getShell(), this, includes);
	
			Composite adviceComposite = new Composite(compUpper, SWT.NONE);
			adviceComposite.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1));
			adviceComposite.setLayout(new GridLayout(1, false));
		
			// Listeners are attached first, then initialize disables the buttons and installs the
			// content providers before any input is set.
			configureButtonStateUpdaters();
			initialize();
		
		} catch(Throwable t){
			t.printStackTrace();
		}
	}	
	
	/**
	 * Enables UnIgnore only when every selected FolderElement belongs to the subsystem with ID
	 * IGNORED_FOLDERS. Unallocated folders, or folders in any other subsystem, clear the flag;
	 * elements that are not FolderElements are skipped. An empty selection leaves the flag true,
	 * which enables the button.
	 */
	private void updateUnignoreButton(IStructuredSelection selection) {
		btnUnignore.setEnabled(false);
		boolean onlyIgnoredSelected = true;
    	for(Object object : selection.toList()){
    		if(object instanceof FolderElement){
    			FolderElement theFolder = (FolderElement) object;
    			if(theFolder.getContainerSubsystem() == null)
    				onlyIgnoredSelected = false;
    			if(theFolder.getContainerSubsystem() != null && theFolder.getContainerSubsystem().getID().compareTo("IGNORED_FOLDERS") != 0)
    				onlyIgnoredSelected = false;
    		}
    	}
    	btnUnignore.setEnabled(onlyIgnoredSelected);
	}

	/**
	 * Moves the selected table folders into the subsystem named by toSubSystem, creating it on
	 * first use. The whole operation is refused if any selected element is not a FolderElement
	 * (silently) or is already allocated (with an error box), so this path never takes a folder
	 * out of another subsystem.
	 */
	private void addIgnoreButtonListener(Button theButton, final String toSubSystem) {
		theButton.addListener(SWT.Selection, 
				new Listener(){
					@Override
					public void handleEvent(Event event) {
						ISelection selection = tableViewer.getSelection();
						if(!(selection instanceof IStructuredSelection)){
							return;
						}
						IStructuredSelection tableSel = (IStructuredSelection)selection;
						
						for(Object o : tableSel.toArray()){					
							if(!(o instanceof FolderElement)){
								return;
							}
							FolderElement fe = (FolderElement)o;	
							if(fe.getContainerSubsystem() != null){
								
								MessageBox messageBox = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_ERROR | SWT.OK);
								messageBox.setMessage("Some of the selected folders are already allocated. Ignore operation will be cancelled.");
								messageBox.setText("Selection error");
								messageBox.open();
								return;
							}
						}
						// Looked up by the fixed ID string and, when created, stored under the new
						// subsystem's getID.
						Subsystem ignoredFolders = subsystemMap.get(toSubSystem);
						if(ignoredFolders == null){
							 ignoredFolders = new Subsystem(toSubSystem);
							 subsystemMap.put(ignoredFolders.getID(), ignoredFolders);
						}
						ignoredFolders.addElements(tableSel.toList());
						tableViewer.refresh();
						treeViewer.refresh();
						// Restores the table selection after the refreshes, keeping the moved
						// folders selected.
						tableViewer.setSelection(selection);
					}
				});
	}

	/**
	 * Removes the selected folders from the IGNORED_FOLDERS subsystem, then recomputes the button
	 * state for the same selection.
	 */
	private void addUnignoreButtonListener() {
		btnUnignore.addListener(SWT.Selection, 
				new Listener(){
					@Override
					public void handleEvent(Event event) {
						ISelection selection = tableViewer.getSelection();
						if(!(selection instanceof IStructuredSelection)){
							return;
						}
						IStructuredSelection tableSel = (IStructuredSelection)selection;
						Subsystem ignoredFolders = subsystemMap.get("IGNORED_FOLDERS");					
						for(Object o : tableSel.toArray()){
							if(o instanceof FolderElement){
								FolderElement fe = (FolderElement)o;
								ignoredFolders.removeElement(fe);	}}						
						tableViewer.refresh();
						treeViewer.refresh();
						updateUnignoreButton((IStructuredSelection) selection);
					}});	
	}
	
	/**
	 * Reads a configuration file as UTF-8 against the current roots, then allocates the listed
	 * table folders. A missing file or an unsupported encoding is printed and nothing is
	 * allocated.
	 */
	private void importFromFile(String path) {
		SubsystemConfiguration config = new SubsystemConfiguration(root);
		try {
			FileInputStream fileInputStream = new FileInputStream(path);
			Reader in = new InputStreamReader(fileInputStream, "UTF-8");
			BufferedReader bufferedReader = new BufferedReader(in);
			SubsystemConfiguration.readConfigFile(config, bufferedReader);		
			//config's loaded, now need to fix the subsystem content
			populateSubsystemTree(config);
		} catch (FileNotFoundException e) {	e.printStackTrace(); }  catch (UnsupportedEncodingException e) { e.printStackTrace();	}
	}

	/**
	 * Walks the table rows by index until getElementAt returns null, giving each folder found in
	 * config to its named subsystem. Only rows currently in the table are visited, so this must
	 * run after the table input is set; configured folders absent from the table are left for
	 * addRemainingSubsystems.
	 */
	private void populateSubsystemTree(SubsystemConfiguration config) {
		int i = 0;
		Object elementAt = tableViewer.getElementAt(i);
		while(elementAt != null && elementAt instanceof FolderElement){
			
			String subsystemName = findSubsystemName(((FolderElement)elementAt),config);
			if(subsystemName != null){
				addFolderToSubsystem(((FolderElement)elementAt),subsystemName);
			}
			i++;			
			elementAt = tableViewer.getElementAt(i);
		}
	}
	
	/**
	 * Builds a fresh subsystemMap from config without touching the viewers. Each known folder goes
	 * to the subsystem that lists it, then configured subsystems whose folders were not matched
	 * are added by addRemainingSubsystems. folderElementMap must already be filled.
	 */
	public void createSubsystemMap(SubsystemConfiguration config){
		subsystemMap = new HashMap<String, Subsystem>();
		for(FolderElement folderElement : folderElementMap.values()){
			String subsystemName = findSubsystemName(folderElement, config);
			if(subsystemName != null){
				addFolderToSubsystem(folderElement,subsystemName);
			}
		}
		addRemainingSubsystems(config);
	}

	/**
	 * Finds or creates the subsystem under the upper-cased name, so "core" and "Core" share one
	 * entry. The viewers are refreshed only if createControl has built them, which lets this run
	 * before the page is shown.
	 */
	private void addFolderToSubsystem(FolderElement elementAt,
			String subsystemName) {
		Subsystem theSubsystem = subsystemMap.get(subsystemName.toUpperCase());
		if(theSubsystem == null){
			theSubsystem = new Subsystem(subsystemName);
			subsystemMap.put(subsystemName.toUpperCase(), theSubsystem);
		}
		theSubsystem.addElement(elementAt);
		if(treeViewer != null)
			treeViewer.refresh();
		if(tableViewer != null)
			tableViewer.refresh();
	}

	/**
	 * Returns the name of the first configured subsystem whose folder set contains a File equal to
	 * this folder's File, or null if there is none. File.equals compares abstract paths, so the
	 * same folder written as a different but equivalent path does not match.
	 */
	private String findSubsystemName(FolderElement elementAt,
			SubsystemConfiguration config) {
		List<OSSubsystem> allSubsystems = config.getAllSubsystems();
		for(OSSubsystem osSubsystem: allSubsystems){
			Set<File> allFolders = osSubsystem.getAllFolders();
			for(File file : allFolders){
				if(elementAt.getFileObject().equals(file))
					return osSubsystem.getName();				
			}
		}
		return null;
	}
	
	/**
	 * Allocates every folder that is still unallocated. Subsystems that this method generated on
	 * an earlier run are cleared and removed first, so repeated calls do not pile up generated
	 * subsystems. With automaticallyAllocate off, all leftovers go into one subsystem named
	 * DEFAULT_SUBSYSTEM, made unique if that name is taken; otherwise each leftover folder becomes
	 * its own subsystem named after its relative path.
	 */
	public void prepareSubsystemMap() {		
		//first remove automatically allocated subsystems...
		for(String id : automaticallyAllocatedIDS){
			if(subsystemMap.containsKey(id)){			
				Subsystem temp = subsystemMap.get(id);
				temp.clearSubsystem();
				subsystemMap.remove(id);
			}
		}
		
		automaticallyAllocatedIDS = new ArrayList<String>();
			
		// The default subsystem is added and recorded even when no folder is left over, in which
		// case it has no elements.
		if(! automaticallyAllocate){			
			String subsystemName = "DEFAULT_SUBSYSTEM";
			subsystemName =ensureUniqueness(subsystemName);
			Subsystem defaultSub = new Subsystem(subsystemName);								
			for(FolderElement fe : folderElementMap.values()){
				if(fe.getContainerSubsystem() == null){
					defaultSub.addElement(fe);
				}				
			}
			subsystemMap.put(defaultSub.getID(), defaultSub);
			automaticallyAllocatedIDS.add(defaultSub.getID());
			return;
		}
			
		for(FolderElement fe : folderElementMap.values()){
			if(fe.getContainerSubsystem() == null){			
				String relativePath = fe.getRelativePath();
				String subsystemName = relativePath;
				// The project root has an empty relative path, so it is named root; a second such
				// name would become root1 through ensureUniqueness.
				if(relativePath.equals("")){
					subsystemName = "root";				
				}			
				subsystemName = ensureUniqueness(subsystemName);
				Subsystem aSubsystem = new Subsystem(subsystemName);
				aSubsystem.addElement(fe);
				subsystemMap.put(aSubsystem.getID(), aSubsystem);
				automaticallyAllocatedIDS.add(aSubsystem.getID());
			}
		}
	}

	/**
	 * Appends an increasing counter until the name is not a map key, for example "root", "root1",
	 * "root2". The lookup upper-cases the name to match the map keys.
	 */
	private String ensureUniqueness(String subsystemName) {
		String name = subsystemName; int  i = 1;
		while(subsystemMap.containsKey(name.toUpperCase())){
			name = subsystemName + i;
			i++;
		}
		return name;
	}

	/**
	 * Returns null when no subsystem has been defined, so prepareSubsystemMap never runs on an
	 * empty or missing map. Otherwise it first allocates leftovers, which changes subsystemMap,
	 * then copies each subsystem in the map, ignored and test sets included, into an OSSubsystem
	 * holding its folders' File objects.
	 */
	public SubsystemConfiguration getSubsystemConfiguration() {
		if(subsystemMap == null || subsystemMap.isEmpty()){
			return null;
		}
		prepareSubsystemMap();
		
		SubsystemConfiguration config = new SubsystemConfiguration(root);
		for(Subsystem subs : subsystemMap.values()){
			OSSubsystem osSubsystem = new OSSubsystem(subs.getName());
			config.addSubsystem(osSubsystem);
			for(FolderElement folder : subs.getElements()){
				osSubsystem.addFolder(folder.getFileObject());
			}
		}
		return config;
	}	

	/**
	 * Adds the selected table folders to a subsystem. With nothing selected in the tree, the user
	 * names a new subsystem; with exactly one subsystem selected, that one is used. Any other tree
	 * selection, or cancelling the dialog, leaves sub null and changes nothing. As with Ignore, a
	 * selection holding a non-folder or an allocated folder aborts before any change.
	 */
	private void addAddButtonListener() {
		btnAdd.addListener(SWT.Selection, new Listener(){
			@Override
			public void handleEvent(Event event) {
				Subsystem sub = null;
				ISelection selection = tableViewer.getSelection();
				if((!(selection instanceof IStructuredSelection))){
					return;
				}
				IStructuredSelection tableSel = (IStructuredSelection)selection;
				
				
				for(Object o : tableSel.toArray()){
					
					if(!(o instanceof FolderElement)){
						return;
					}
					FolderElement fe = (FolderElement)o;	
					if(fe.getContainerSubsystem() != null){
						
						MessageBox messageBox = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_ERROR | SWT.OK);
						messageBox.setMessage("Some of the selected folders are already allocated. Add operation will be cancelled.");
						messageBox.setText("Selection error");
						messageBox.open();
						
						return;
					}
				}
				
				if(treeViewer.getSelection().isEmpty()){														
					InputDialog dlg = new InputDialog(Display.getCurrent().getActiveShell(), 
						"Add to new subsystem", "New subsystem name","", new IInputValidator() {						
					@Override
					public String isValid(String arg0) {
							if(arg0.contains(" ")){
								return "Please do not use spaces in subsystem names";
							}
							// Besides rejecting existing keys, this refuses DEFAULT_SUBSYSTEM in
							// any letter case, keeping the name that prepareSubsystemMap uses for
							// leftover folders.
							if( subsystemMap.containsKey(arg0.toUpperCase())
								|| arg0.equalsIgnoreCase("DEFAULT_SUBSYSTEM")){
							return "Name already exists!";
						}
						return null;
					}
				});
				dlg.setBlockOnOpen(true);
				if(dlg.open() == InputDialog.OK){								
					sub = new Subsystem(dlg.getValue());
					subsystemMap.put(sub.getID(), sub);
				}					
				
			}else if(!treeViewer.getSelection().isEmpty() && treeViewer.getSelection() instanceof ITreeSelection){
					ITreeSelection treeSel = (ITreeSelection)treeViewer.getSelection();
					if(treeSel.size() == 1 && treeSel.getFirstElement() instanceof Subsystem){
						sub = (Subsystem)treeSel.getFirstElement();
					}
				}
	
				if(sub == null){ return; } //cancelled
				sub.addElements(tableSel.toList());
				tableViewer.refresh();
				treeViewer.refresh();
			}
		});
	}
	
	/**
	 * Returns the map held by this page; changes made through it show in the tree after
	 * refreshViewers.
	 */
	public Map<String, Subsystem> getSubsystemMap() {	
		return subsystemMap;
	}

	public Map<String, FolderElement> getFolderElementMap() {	
		return folderElementMap;
	}

	public void refreshViewers(){
		treeViewer.refresh();
		tableViewer.refresh();
	}
	
	/**
	 * Keeps Add, Rename and Delete in step with the two selections. Add needs table folders plus
	 * either an empty tree selection (new subsystem) or exactly one selected subsystem; Rename
	 * needs exactly one subsystem; Delete needs any tree selection.
	 */
	private void configureButtonStateUpdaters() {
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener(){
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				if(event.getSelection().isEmpty()){
					btnRename.setEnabled(false);
					btnDelete.setEnabled(false);
					// With the tree selection cleared, Add would create a new subsystem, so it
					// depends only on whether any table rows are selected.
					btnAdd.setEnabled(!tableViewer.getSelection().isEmpty());
					return;
				}
				if(! (event.getSelection() instanceof ITreeSelection) ){
					return;
				}
				ITreeSelection treeSel = (ITreeSelection)event.getSelection();
				
				btnDelete.setEnabled(true);
				
				if( treeSel.size() == 1 && treeSel.getFirstElement() instanceof Subsystem){
					btnRename.setEnabled(true);
					btnAdd.setEnabled(!tableViewer.getSelection().isEmpty());
				} else {
					btnRename.setEnabled(false);					
					btnAdd.setEnabled(false);
				}
			}			
		});	
	
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener(){
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				if(! event.getSelection().isEmpty() ){
					if(event.getSelection() instanceof IStructuredSelection){
						//deal with add button enable/disable first on table selection...
						if( treeViewer.getSelection() instanceof ITreeSelection){
							ITreeSelection treeSel = (ITreeSelection)treeViewer.getSelection();
							// With more than one tree element selected, Add has no single target
							// subsystem.
							if(treeSel.size() > 1){
								btnAdd.setEnabled(false);
							} else {
								if(treeSel.isEmpty()){
									btnAdd.setEnabled(true);
								} else {
									btnAdd.setEnabled(treeSel.getFirstElement() instanceof Subsystem);
								}
							}
						}else{
								btnAdd.setEnabled(false);
						}
					}
				}
				// Runs for empty selections too, so UnIgnore is recomputed on every table
				// selection change.
				IStructuredSelection theSelection = (IStructuredSelection) event.getSelection();
				updateUnignoreButton(theSelection);
			}
		});	
		}

		/**
		 * Loads one or more roots separated by File.pathSeparator, for example "/a:/b" on Unix;
		 * entries that are not existing directories are dropped. FolderElement.init sees all roots
		 * before buildFolderElementMap runs, and the viewers are bound afterwards. The optional
		 * import then allocates folders from a saved configuration.
		 */
		public void handleDir(String newValue, String importPath) {
			clean();
			//newValue may hold several roots separated by File.pathSeparator
			//create top level directory objects
			root = new ArrayList<File>();
			
			String[] split = newValue.split(File.pathSeparator);
			for(int i = 0; i < split.length; i++){
				String file = split[i];
				File dir = new File(file);
				if(dir.isDirectory()){
					root.add(dir);
				}
			}
						
			FolderElement.init(root);
			//create folder element map
			buildFolderElementMap(root, false);
			//set up table viewer input
			tableViewer.setInput(folderElementMap);
			// The default ordering is ascending by folder name, the same as identifier 1 in the
			// column sort listener.
			tableViewer.setSorter(new FolderElementSorter(1, SWT.UP)); ///sort by name
			//set up treeviewer input
			treeViewer.setInput(subsystemMap);
			btnNew.setEnabled(true);
			btnHideAllocated.setEnabled(true);
			//if we have been given an import path...
			if(importPath != null){
				importFromFile(importPath);
			}
		}

		/**
		 * Like handleDir, but each root is scanned separately with separateRoots true, and
		 * FolderElement.rootPath is set to that root before its scan so relative paths are
		 * measured from it. No import file is applied here.
		 */
		public void handleDirWithDifferentRoots(String newValue) {
			clean();
			//newValue may hold several roots separated by File.pathSeparator
			//create top level directory objects
			root = new ArrayList<File>();
			
			String[] split = newValue.split(File.pathSeparator);
			for(int i = 0; i < split.length; i++){
				String file = split[i];
				File dir = new File(file);
				if(dir.isDirectory()){
					List<File> currentRoot = new ArrayList<File>();
					currentRoot.add(dir);
					//use this root, without a trailing separator, as the base for relative paths
					String shortCut = (file.endsWith(File.separator)) ? file.substring(0, file.length() -1) : file;
					FolderElement.rootPath = shortCut;
					buildFolderElementMap(currentRoot, true);
					root.add(dir);
				}
			}
		
			// Here init runs after all the scans, whereas handleDir calls it before scanning.
			FolderElement.init(root);
			//set up table viewer input
			tableViewer.setInput(folderElementMap);
			tableViewer.setSorter(new FolderElementSorter(1, SWT.UP)); ///sort by name
			//set up treeviewer input
			treeViewer.setInput(subsystemMap);
			btnNew.setEnabled(true);
			btnHideAllocated.setEnabled(true);
		}
	
		/**
		 * Loads a single root and, if a configuration is given, allocates its folders; the root is
		 * not checked to be a directory. The table input is set before populateSubsystemTree
		 * because that method reads the table rows, and configured folders not found there are
		 * then added by addRemainingSubsystems.
		 */
		public void handleConfiguration(String rootPath,
				SubsystemConfiguration subsystemConfiguration) {
			//create top level directory object
			File dir = new File(rootPath);
			clean();
			root = new ArrayList<File>();
			root.add(dir);
			FolderElement.init(root);
			//create folder element map
			buildFolderElementMap(root, false);
			//set up table viewer input
			tableViewer.setInput(folderElementMap);
			tableViewer.setSorter(new FolderElementSorter(1, SWT.UP)); ///sort by name
			//set up treeviewer input
			treeViewer.setInput(subsystemMap);
			btnNew.setEnabled(true);
			btnHideAllocated.setEnabled(true);
			if(subsystemConfiguration != null){			
				populateSubsystemTree(subsystemConfiguration);
				addRemainingSubsystems(subsystemConfiguration);
				treeViewer.refresh();
			}
		}
		
		/**
		 * For each configured subsystem: if no subsystem of that upper-cased name exists and it
		 * has folders, creates one holding a new FolderElement per folder; otherwise adds new
		 * elements only for folders whose absolute path is not already present. These elements are
		 * built here and are not put into folderElementMap.
		 */
		private void addRemainingSubsystems(SubsystemConfiguration subsystemConfiguration) {
			List<OSSubsystem> subsefromThePackageDeciders = subsystemConfiguration.getAllSubsystems();
			for(OSSubsystem aOSSubsystem : subsefromThePackageDeciders){
				// A configured subsystem with no folders is skipped only when its name is not
				// already in the map.
				if(!( subsystemMap.containsKey(aOSSubsystem.getName().toUpperCase()))){
					if(aOSSubsystem.getAllFolders().size() == 0)
						continue;
					Subsystem subsystem = new Subsystem(aOSSubsystem.getName());
					subsystemMap.put(aOSSubsystem.getName().toUpperCase(), subsystem);
					
					
					for(File aFile : aOSSubsystem.getAllFolders()){
						subsystem.addElement(new FolderElement(aFile, false));
					}
				}else{
					//add only the folders not already in the subsystem
					Subsystem subsystem = subsystemMap.get(aOSSubsystem.getName().toUpperCase());
					for(File aFile : aOSSubsystem.getAllFolders()){
						FolderElement folderElement = new FolderElement(aFile, false);
						boolean found = false;
						for(FolderElement aFolderElement : subsystem.getElements()){
							if(aFolderElement.getAbsolutePath().equals(folderElement.getAbsolutePath())){
								found = true;
								break;
							}
						}
						if(!found)
							subsystem.addElement(folderElement);
					}
				}
			}
		}

	/**
	 * Discovers the folders of a single root without touching the viewers, subsystemMap or the
	 * buttons, and returns them as a new list.
	 */
	public Collection<FolderElement> buildFolderElements(String rootPath, String importPath) {
		//create top level directory object
		File dir = new File(rootPath);
		
		folderElementMap = new HashMap<String, FolderElement>();
		root = new ArrayList<File>();
		root.add(dir);
		FolderElement.init(root);
		//create folder element map
		buildFolderElementMap(root, false);
		return new ArrayList<FolderElement>(folderElementMap.values());
	}

	/**
	 * Subclass hook that fills folderElementMap from roots; separateRoots is true only from
	 * handleDirWithDifferentRoots, which calls it once per root.
	 */
	protected abstract void buildFolderElementMap(List<File> roots, boolean separateRoots);

	/*
	 * clean up resources and reset
	 */
	public void clean() {
		// The maps are replaced before initialize so that the new tree content provider is built
		// on the new subsystemMap. Viewer inputs are cleared only when a content provider exists,
		// since a JFace structured viewer requires one before setInput.
		subsystemMap = new HashMap<String, Subsystem>();
		folderElementMap = new HashMap<String, FolderElement>();
		
		if(tableViewer.getContentProvider() != null){
			tableViewer.setInput(null);						
		}
		if(treeViewer.getContentProvider() != null){
			treeViewer.setInput(null);						
		}	
		initialize();

	}

	/**
	 * Returns the page to its empty state: buttons disabled, Hide allocated unticked with its
	 * filter removed, and fresh content providers, filter and sorter installed. Called from
	 * createControl and from clean.
	 */
	private void initialize() {
		//reset the buttons and set up content providers
		btnAdd.setEnabled(false);
		btnNew.setEnabled(false);
		btnRename.setEnabled(false);
		btnDelete.setEnabled(false);
		btnHideAllocated.setEnabled(false);
		btnHideAllocated.setSelection(false);		
		tableViewer.removeFilter(allocatedFilter);
		tableViewer.setContentProvider(new TableContentProvider());
		treeViewer.setContentProvider(new SubsystemTreeContentProvider(subsystemMap));
		treeViewer.addFilter(new DefaultTreeFilter());
		treeViewer.setSorter(new SubsystemTreeSorter());
	}

	@Override
	public void modified(List<String> includes) {
		if(this.includes == null){
			this.includes = new ArrayList<String>();
		}
		this.includes.clear();
		this.includes.addAll(includes);					
	}
	
	/*
	 * Implements the 'save inFusion solution' functionality from the link; subclasses supply the listener
	 */
	protected abstract void addSaveSolutionListener(Link link, Shell shell,
			SubsystemsPage subsystemsPage, List<String> includeList);
}
