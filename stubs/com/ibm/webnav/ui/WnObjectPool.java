// Stand-in for the outside web navigator's object pool: only the members this project calls.
package com.ibm.webnav.ui;

import java.util.Hashtable;
import java.util.Vector;

public class WnObjectPool
{
    private static final Hashtable pools = new Hashtable();

    public static synchronized void returnObject(String className, Object o)
    {
        ((Vector) pools.computeIfAbsent(className, k -> new Vector())).addElement(o);
    }

    /** A returned object of the class, else a new instance of it. */
    public static synchronized Object getObject(String className)
    {
        Vector pool = (Vector) pools.get(className);
        if (pool != null && !pool.isEmpty())
        {
            Object o = pool.lastElement();
            pool.removeElementAt(pool.size() - 1);
            return o;
        }
        try
        {
            return Class.forName(className).newInstance();
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException(className, e);
        }
    }
}
