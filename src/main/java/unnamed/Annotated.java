package unnamed;

public interface Annotated {

   /**
    * All of the annotations on this item.
    *
    * @return the annotations
    */
   AnnotationList getAnnotations();
}
