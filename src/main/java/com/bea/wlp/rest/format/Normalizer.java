package com.bea.wlp.rest.format;

import com.bea.wlp.rest.logging.RestLoggerFactory;
import com.bea.wlp.rest.results.FormatListElement;
import com.bea.wlp.rest.results.FormatOrder;
import com.bea.wlp.rest.results.FormatProperty;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**

 * A utility class that converts Objects into more JSON like data structures. This class does this by taking advantage of
 * the JavaBeans specification/conventions.
 *
 */
public class Normalizer
{
  // Carries a property descriptor together with its formatting annotations so they can be sorted
  public static class SortableDescriptor implements Comparable
  {
    /**
     * Appended to the property name when no list element name is set, so a property "tags" gets
     * elements named "tagsItem".
     */
    private static final String DEFAULT_LIST_ITEM_SUFFIX = "Item";
    private PropertyDescriptor propertyDescriptor;
    private int sortOrder;
    private String propertyName;
    private String listElementPropertyName;

    public PropertyDescriptor getPropertyDescriptor()
    {
      return propertyDescriptor;
    }

    public void setPropertyDescriptor( PropertyDescriptor propertyDescriptor )
    {
      this.propertyDescriptor = propertyDescriptor;
    }

    public void setSortOrder( int sortOrder )
    {
      this.sortOrder = sortOrder;
    }

    public void setPropertyName( String propertyName )
    {
      this.propertyName = propertyName;
    }

    /**
     * A name set from a FormatProperty annotation wins; otherwise the JavaBeans property name is
     * used.
     */
    public String getPropertyName()
    {
      if( null != propertyName )
      {
        return propertyName;
      }
      return propertyDescriptor.getName();
    }

    public void setListElementPropertyName( String name )
    {
      listElementPropertyName = name;
    }

    /**
     * Built from getPropertyName(), so a renamed property also renames its default elements: a
     * FormatProperty name "labels" gives "labelsItem".
     */
    public String getListElementPropertyName()
    {
      if( null != listElementPropertyName )
      {
        return listElementPropertyName;
      }
      return getPropertyName() + DEFAULT_LIST_ITEM_SUFFIX;
    }

    /**
     * Sorts ascending by FormatOrder index; descriptors without the annotation keep sortOrder 0
     * and sort alongside index 0.
     */
    public int compareTo( Object o )
    {
      SortableDescriptor sortableDescriptor = ( SortableDescriptor ) o;
      return sortOrder - sortableDescriptor.sortOrder;
    }
  }

  /**
   * Converts any arbitrary bean into a more JSON-like structure (LinkedList containing Pair objects).
   * Each Pair represents a simple key/value. If a Complex Object <code>bean</code>
   * contains a property <code>greeting</code> whose value is the String <code>hello</code> it will be normalized as
   * LinkedList( Pair( greeting, hello ) ), where the Pair has
   * a property <code>first</code> with a value of <code>greeting</code>
   * and another property <code>second</code> with a value of <code>hello</code>.
   *
   * @param bean the complex object to be normalized into a LinkedList structure
   * @return the result of turning the original object into a LinkedList/
   */
  public static LinkedList<Pair> normalize( Object bean )
  {
    // A null bean yields null, not an empty list, so a null child bean becomes a Pair whose second
    // is null.
    if( null == bean )
    {
      return null;
    }
    LinkedList<Pair> results = new LinkedList<Pair>();
    try
    {
      // get the bean's descriptor
      // Stopping at Object.class keeps getClass() out of the property list.
      BeanInfo info = Introspector.getBeanInfo( bean.getClass(), Object.class );
      PropertyDescriptor[] props = info.getPropertyDescriptors();
      // read its property descriptors
      SortableDescriptor[] sortableDescriptors = new SortableDescriptor[props.length];
      for( int i = 0; i < props.length; i++ )
      {
        SortableDescriptor sortableDescriptor = new SortableDescriptor();
        sortableDescriptor.setPropertyDescriptor( props[i] );
        Method m = props[i].getReadMethod();
        // A write-only property is logged, then skipped below, since nothing can be read from it.
        if( null == m )
        {
          RestLoggerFactory.getRestLogger().logNormalizerNoReadMethod( props[i].getName() );
          sortableDescriptors[i] = sortableDescriptor;
          continue;
        }
        FormatOrder f = m.getAnnotation( FormatOrder.class );
        if( null != f )
        {
          sortableDescriptor.setSortOrder( f.index() );
        }
        FormatProperty fp = m.getAnnotation( FormatProperty.class );
        if( null != fp )
        {
          sortableDescriptor.setPropertyName( fp.propertyName() );
        }
        FormatListElement fle = m.getAnnotation( FormatListElement.class );
        if( null != fle )
        {
          sortableDescriptor.setListElementPropertyName( fle.elementPropertyName() );
        }
        sortableDescriptors[i] = sortableDescriptor;
      }
      // Arrays.sort on objects is stable, so properties sharing an index keep the order the
      // Introspector returned.
      Arrays.sort( sortableDescriptors );
      // use this descriptor to read the beans properties
      for( SortableDescriptor sd : sortableDescriptors )
      {
        PropertyDescriptor prop = sd.getPropertyDescriptor();
        Class propType = prop.getPropertyType();
        String propName = sd.getPropertyName();
        if( null == prop.getReadMethod() )
        {
          continue;
        }
        // Primitives and the listed wrapper, String and Date types are rendered as text through
        // String.valueOf; a Date therefore appears in its toString form.
        if( propType.isPrimitive() || propType.equals( Integer.class ) || propType.equals( Double.class ) ||
            propType.equals( Boolean.class ) || propType.equals( String.class ) || propType.equals( Date.class ) ||
            propType.equals( Short.class ) || propType.equals( Byte.class ) ||
            propType.equals( Float.class ) || propType.equals( Long.class ) )
        {
          // simple values are stored as strings
          Object objValue = prop.getReadMethod().invoke( bean );
          String value = null;
          // Checked here because String.valueOf would turn a null object into the text "null"; the
          // key is kept with a null value.
          if (objValue == null) {
            value = null;
          }
          else {
            value = String.valueOf( objValue );
          }
          results.add( new Pair( propName, value ) );
        }
        else if( List.class.isAssignableFrom( propType ) )
        {
          // handle lists contained by a bean
          // the first element is representative of the whole list
          List list = ( ( List ) prop.getReadMethod().invoke( bean ) );
          // Null or empty lists are left out entirely, so their key never appears in the output.
          if( ( null == list ) || list.isEmpty() )
          {
            continue;
          }
          // Only the first non-null element's class decides how every element of the list is rendered.
          Object firstElement = null;
          for( Object lo : list )
          {
            if( null != lo )
            {
              firstElement = lo;
              break;
            }
          }
          Class elementType = ( null == firstElement ) ? Object.class : firstElement.getClass();
          if( elementType.isPrimitive() || elementType.equals( Integer.class ) || elementType.equals( Double.class ) ||
              elementType.equals( Boolean.class ) || elementType.equals( String.class ) || elementType.equals( Date.class ) ||
              elementType.equals( Short.class ) || elementType.equals( Byte.class ) ||
              elementType.equals( Float.class ) || elementType.equals( Long.class ) )
          {
            List<Pair> collectionList = new ArrayList<Pair>();
            String elementName = sd.getListElementPropertyName();
            for( Object lo : list )
            {
              // Unlike scalar properties, a null element here becomes the text "null".
              String value = String.valueOf( lo );
              collectionList.add( new Pair( elementName, value ) );
            }
            results.add( new Pair( propName, collectionList ) );
          }
          else
          {
            List<Pair> collectionList = new ArrayList<Pair>();
            String elementName = sd.getListElementPropertyName();
            for( Object lo : list )
            {
              // Each element is normalized recursively into its own nested LinkedList.
              collectionList.add( new Pair( elementName, Normalizer.normalize( lo ) ) );
            }
            results.add( new Pair( propName, collectionList ) );
          }
        }
        else
        {
          // we've encountered a child bean
          results.add( new Pair( propName, Normalizer.normalize( prop.getReadMethod().invoke( bean ) ) ) );
        }
      }
    }
    catch( Exception e )
    {
      // Any reflection failure ends the walk; the pairs added before it are still returned.
      e.printStackTrace();
    }
    return results;
  }

  /**
   * Normalizes each bean in list order; a null entry maps to a null entry.
   */
  public static List<LinkedList<Pair>> normalize( List list )
  {
    List<LinkedList<Pair>> results = new ArrayList<LinkedList<Pair>>();
    for( Object bean : list )
    {
      results.add( Normalizer.normalize( bean ) );
    }
    return results;
  }

  // Generic pair class,
  // you can have any arbitrary types for each side of the pair
  public static class Pair<T, U>
  {
    public T first;
    public U second;

    public Pair( T _first, U _second )
    {
      this.first = _first;
      this.second = _second;
    }

    /**
     * Equal pairs hash alike; for example, a first hash of 3 and a second hash of 5 give 3 * 107 +
     * 5 = 326.
     */
    @Override
    public int hashCode()
    {
      int firstHash = 0;
      if( null != first )
      {
        firstHash = this.first.hashCode();
      }
      if( null == second )
      {
        return firstHash;
      }
      return ( firstHash * 107 ) + second.hashCode();
    }

    @Override
    public String toString()
    {
      // Null sides print as empty text, so a pair of two nulls prints "Pair( ,  )".
      String firstText = "";
      if( null != first )
      {
        firstText = this.first.toString();
      }
      String secondText = "";
      if( null != second )
      {
        secondText = this.second.toString();
      }
      return "Pair( " + firstText + ", " + secondText + " )";
    }

    @Override
    public boolean equals( Object obj )
    {
      // Delegates to the typed overload only when obj is a Pair, so null and other types are never
      // equal.
      return ( ( obj instanceof Pair ) && equals( ( Pair ) obj ) );
    }

    public boolean equals( Pair pair )
    {
      if( null == pair )
      {
        return false;
      }
      // A null side matches only another null.
      boolean firstMatches = ( ( null == this.first ) ? ( null == pair.first ) : this.first.equals( pair.first ) );
      if( !firstMatches )
      {
        return false;
      }
      boolean secondMatches = ( ( null == this.second ) ? ( null == pair.second ) : this.second.equals( pair.second ) );
      return secondMatches;
    }
  }
}
