package com.ibm.mdr;

import com.ibm.aui.shared.CmDataElement;

/**
 *  The UI definition that a renderer shows.
 */
public class DrDataDefinition
{
    private CmDataElement root;

    public DrDataDefinition(CmDataElement root)
    {
        this.root = root;
    }

    public CmDataElement getRoot()
    {
        return root;
    }
}
