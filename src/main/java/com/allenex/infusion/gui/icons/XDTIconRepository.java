/*
 * Keeps a list of SWT images whose positions serve as integer icon ids. putIcon takes a Java or C
 * model element, gets its image from the matching label provider, and returns the image's index,
 * adding the image if it is new. Each new image is also saved as a PNG named by its index under an
 * "icons" directory in the working directory. Java images are fetched on the workbench display
 * thread. Externalization writes the list as a count followed by length-prefixed PNG bytes and
 * rebuilds it from them.
 */
package com.allenex.infusion.gui.icons;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.ui.CElementLabelProvider;
import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.ui.JavaElementLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class XDTIconRepository implements IIconRepository, Externalizable
{
    /**
     * The list position of each image is the id that putIcon returns and getIcon accepts.
     */
    private ArrayList<Image> theImages;
    private transient JavaElementLabelProvider javaElementLabelProvider;
    private transient CElementLabelProvider cElementLabelProvider;

    /**
     * Externalizable deserialization calls this public no-arg constructor before readExternal, so
     * the label providers are always created here rather than restored.
     */
    public XDTIconRepository()
    {
        try {
            javaElementLabelProvider = new JavaElementLabelProvider();
            cElementLabelProvider = new CElementLabelProvider();
            // This touches the C UI image registry on the display thread; a failure here also
            // nulls both providers.
            Display.getDefault().syncExec(new Runnable(){@Override public void run(){CUIPlugin.getImageDescriptorRegistry();}});
        }catch (Throwable t)
        {
            System.out.println("Could not initialize the label providers " + t.getMessage());
            javaElementLabelProvider = null;
            cElementLabelProvider = null;
        }
        theImages = new ArrayList<Image>();
    }

    public int putIcon(Object icon)
    {
        if (icon instanceof IJavaElement)           return putJavaIcon((IJavaElement)icon);
        if (icon instanceof ICElement)              return putCIcon((ICElement) icon);
        // Any other object type gives -1, and getIcon maps -1 to null.
        return -1;
    }

    private int putCIcon(ICElement icon)
    {
        if (cElementLabelProvider != null)
        {
            Image image = cElementLabelProvider.getImage(icon);
            // Matching uses Image.equals, so repeated images share one id: a first image gets 0, a
            // new one gets 1, and the first one again gets 0.
            if (theImages.contains(image))
                return theImages.indexOf(image);
            else
                addIcon(image);
            return theImages.indexOf(image);
        }
        // Without a C provider this returns 0 rather than -1.
        return 0;
    }

    private int putJavaIcon(IJavaElement icon)
    {
        RunnableImplementation runnable = new RunnableImplementation(icon);
        // syncExec blocks until run has finished, so returnValue is already set when it is read.
        PlatformUI.getWorkbench().getDisplay().syncExec(runnable);
        return runnable.returnValue;
    }

    private final class RunnableImplementation implements Runnable
    {
        private final IJavaElement icon;
        /**
         * This stays 0 when there is no Java label provider.
         */
        public int returnValue;

        private RunnableImplementation(IJavaElement icon)
        {
            this.icon = icon;
        }

        @Override
        public void run()
        {
            if (javaElementLabelProvider != null)
            {
                Image image = javaElementLabelProvider.getImage(icon);
                if (theImages.contains(image))
                    returnValue = theImages.indexOf(image);
                else 
                    addIcon(image);
                returnValue = theImages.indexOf(image);
            }
        }
    }

    private void addIcon(Image image)
    {
        ImageLoader loader = new ImageLoader();
        loader.data = new ImageData[]{image.getImageData()};
        File dir = new File("icons");
        dir.mkdirs();
        // The size is read before the image is added, so the file index matches the list index;
        // for example, the third image is saved as icons/2.png, replacing any earlier file of that
        // name.
        File file = new File("icons" + File.separator + theImages.size() + ".png");
        try {
            if (file.exists())
                file.delete();
            if (!file.exists())
                file.createNewFile();
        } catch (IOException e) {e.printStackTrace();}
        loader.save(file.getAbsolutePath(), SWT.IMAGE_PNG);
        theImages.add(image);
    }

    public Object getIcon(int icon)
    {
        if (icon < 0) return null;
        if (icon >= theImages.size()) return null;
        return theImages.get(icon);
    }

    /**
     * Only the list and the Java provider are reset; files under "icons" and the C provider stay
     * as they are.
     */
    @Override
    public void clear()
    {
        theImages.clear();
        if (javaElementLabelProvider != null)
        {
            javaElementLabelProvider.dispose();
            javaElementLabelProvider = new JavaElementLabelProvider();
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // The list is replaced, and each decoded image goes through addIcon, so the PNG files are
        // rewritten from index 0 upward.
        theImages = new ArrayList<Image>();
        int size = in.readInt();
        for (int i = 0; i < size; i++)
        {
            int length = in.readInt();
            byte[] buffer = new byte[length];
            in.readFully(buffer);
            ImageLoader imageLoader = new ImageLoader();
            ByteArrayInputStream stream = new ByteArrayInputStream(buffer);
            ImageData[] data = imageLoader.load(stream);
            // Only the first frame of each decoded PNG is kept.
            Image img = new Image(PlatformUI.getWorkbench().getDisplay(), data[0]);
            addIcon(img);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The stream format is an image count, then for each image its PNG byte length followed by
        // those bytes, in list order.
        out.writeInt(theImages.size());
        for (int i = 0; i < theImages.size(); i++)
        {
            ImageLoader imageLoader = new ImageLoader();
            imageLoader.data = new ImageData[]{theImages.get(i).getImageData()};
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            imageLoader.save(stream, SWT.IMAGE_PNG);
            byte[] bytes = stream.toByteArray();
            out.writeInt(bytes.length);
            out.write(bytes);
        }
    }

}
