/*
 * Maps an XML entity of type `type` to and from its children, with `persister` doing the work for
 * each child. `read` makes a fresh entity and walks its children. A child whose name matches an
 * `@Element` field goes through the persister and the public setter. An unknown child with a
 * prefix becomes a DOM element in the entity's `getAny` list. Any other child is drained and
 * dropped. `write` emits the `getAny` elements first, then every non-null getter value. Both
 * directions rebuild the name-to-field map through `elementFields` on each call.
 */
package unnamed;

import com.thegrizzlylabs.sardineandroid.model.EntityWithAnyElement;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

/**
 * Converter for {@link EntityWithAnyElement} subclasses. Children named like an
 * {@code @Element} field go through that field's setter and getter; other prefixed
 * children are kept as DOM elements in the entity's <code>any</code> list.
 */
public final class AnyElementConverter implements Converter {

    public final Persister persister;
    public final Class type;

    public AnyElementConverter(Persister persister, Class type) {
        this.persister = persister;
        this.type = type;
    }

    public HashMap elementFields() {
        HashMap elementFields = new HashMap();
        Field[] fields = this.type.getDeclaredFields();

        for (Field field : fields) {
            Element e = (Element) field.getAnnotation(Element.class);
            if (e != null) {
                String name = e.name();
                // An empty annotation name means the field name itself is the element name. For
                // example, `@Element` on a field `status` maps the element "status".
                if (name.equals("")) {
                    name = field.getName();
                }
                elementFields.put(name, field);
            }
        }

        return elementFields;
    }

    @Override
    public Object read(InputNode node) throws Exception {
        HashMap elementFields = this.elementFields();
        // `newInstance` needs an accessible no-argument constructor on `type`. Captured DOM
        // elements are added to whatever list `getAny` returns here.
        EntityWithAnyElement entity = (EntityWithAnyElement) this.type.newInstance();
        List<org.w3c.dom.Element> anyElement = entity.getAny();


        // Loops until `getNext` returns null, then returns the entity with all recognised children
        // applied.
        while (true) {
            InputNode inputChildNode = node.getNext();
            if (inputChildNode == null) {
                return entity;
            }

            // Matching uses the child's local name only, so a known name in any namespace is
            // treated as that field.
            if (elementFields.containsKey(inputChildNode.getName())) {
                Field field = (Field) elementFields.get(inputChildNode.getName());
                String fieldName = field.getName();
                // The setter name is built from the field name with its first letter upper-cased.
                // For example, field `href` gives "Href" passed to `MapUtil.accessorName` with
                // "set". `getMethod` needs a public method whose parameter type is exactly the
                // field type, or it throws `NoSuchMethodException`.
                Method m = this.type.getMethod(MapUtil.accessorName("set", fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1)), field.getType());
                m.invoke(entity, this.persister.read(field.getType(), inputChildNode));
            } else if (inputChildNode.getPrefix() != null && !inputChildNode.getPrefix().isEmpty()) {
                QName qname = new QName(inputChildNode.getReference(), inputChildNode.getName(), inputChildNode.getPrefix());
                DocumentBuilder builder;
                try {
                    builder = XmlSupport.documentBuilderFactory.newDocumentBuilder();
                } catch (ParserConfigurationException e) {
                    throw new RuntimeException(e.getMessage(), e);
                }
                // Each captured element gets its own new `Document`. Its qualified name joins
                // prefix and local name: prefix "d" and name "foo" give "d:foo".
                org.w3c.dom.Element element = builder.newDocument().createElementNS(qname.getNamespaceURI(), qname.getPrefix() + ":" + qname.getLocalPart());
                element.setTextContent(inputChildNode.getValue());
                anyElement.add(element);
            } else {
                /* skip the remaining children of an unknown element */
                while (inputChildNode.getNext() != null)
                    ;
            }
        }
    }

    @Override
    public void write(OutputNode node, Object value) throws Exception {
        EntityWithAnyElement entity = (EntityWithAnyElement) value;
        // Elements from `getAny` are written before any field values, so they come first in the
        // output.
        Iterator anyIterator = entity.getAny().iterator();

        while(anyIterator.hasNext()) {
            org.w3c.dom.Element element = (org.w3c.dom.Element)anyIterator.next();
            OutputNode child = node.getChild(element.getNodeName());
            // Re-declares the element's namespace URI under its original prefix on the new child.
            child.getNamespaces().setReference(element.getNamespaceURI(), element.getPrefix());
            child.setValue(element.getTextContent());
            child.commit();
        }

        // Fields are visited in `HashMap` key order, not declaration order. The output order of
        // field elements is therefore not fixed by the class.
        HashMap elementFields = this.elementFields();
        Iterator nameIterator = elementFields.keySet().iterator();

        while(true) {
            while(nameIterator.hasNext()) {
                String elementName = (String)nameIterator.next();
                Field field = (Field)elementFields.get(elementName);
                String fieldName = field.getName();
                // Mirrors the setter lookup in `read`: field `status` needs a public no-argument
                // method found through `accessorName("get", "Status")`.
                Method m = this.type.getMethod(MapUtil.accessorName("get", fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1)));
                Object obj = m.invoke(entity);
                if (obj != null) {
                    // String values are written as a child named by the map key, in the "DAV:"
                    // reference. Null values produce no element at all.
                    if (obj instanceof String) {
                        OutputNode nch = node.getChild(elementName);
                        nch.setReference("DAV:");
                        nch.setValue((String)obj);
                    } else {
                        // Non-string values are serialised by the persister directly into `node`,
                        // so their element name comes from their own mapping rather than from
                        // `elementName`.
                        this.persister.write(obj, node);
                    }
                }
            }

            return;
        }
    }
}
