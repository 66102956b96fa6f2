/*
 * Holds the game's fixed data as parallel arrays: a static list of the letters A to Z, the
 * uppercase name strings, and Android drawable resource IDs for four images and one photo per
 * entry. There are no methods, so callers index the arrays directly. The five image arrays share
 * one ordering, so position n in id1, id2, id3, id4 and foto refers to the same entry. corretta is
 * shifted by one because its index 0 holds a placeholder. Adding, removing or reordering an entry
 * means editing every array at the matching position, or names and images drift apart without any
 * error.
 */
package sa.renvato;

//File che contiene tutte le costanti del gioco
public class Livelli {
    /**
     * Static and not final, so one array is shared by every instance and can be read as
     * Livelli.alfabeto without creating an object, but the reference can also be reassigned from
     * anywhere. Index i holds the one-letter String for 'A' plus i: index 0 is "A", index 7 is "H"
     * and index 25 is "Z". Entries are Strings, not chars, so they must be compared with equals.
     */
    public static String[] alfabeto = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    /**
     * Index 0 is the "EMPTY_LEVEL" placeholder, so real names start at index 1 and each sits one
     * place after its images. "MESSI" at 1 pairs with messi1 at index 0 of id1, "RONALDO" at 2
     * with ronaldo1 at 1, and "DE BRUYNE" at 6 with de_bruyne1 at 5. Spaces belong to some names
     * ("DE BRUYNE", "VAN DIJK", "JORDI ALBA") while "DEJONG" has none, so any match against these
     * strings must use them exactly as written. Unlike the image arrays this is a non-final
     * instance field, so each Livelli object builds its own copy.
     */
    public String[] corretta = {"EMPTY_LEVEL","MESSI","RONALDO","NEYMAR","LEWANDOWSKI","MBAPPE","DE BRUYNE","OBLAK","KANE","KANTE","DONNARUMMA",
            "RAMOS","ALISSON","KIMMICH","CASEMIRO","COURTOIS","BENZEMA","SON","EDERSON","SALAH","NEUER","MANE","VAN DIJK","LUKAKU",
            "HAALAND","NAVAS","STERLING","KROOS","SUAREZ","SANCHO","MODRIC","POGBA","AGUERO","DEJONG","IMMOBILE","SZCZESNY","VERRATTI",
            "DI MARIA","ROBERTSON","MULLER","GORETZKA","MARQUINHOS","DYBALA","RUBEN DIAS","KOULIBALY","CHIELLINI","LLORIS","CASTEELS",
            "HANDANOVIC","HUMMELS","JORDI ALBA","VARDY","BUSQUETS","MORENO","SKRINIAR","VARANE","MAHREZ","INSIGNE","LLORENTE","RODRI",
            "PAREJO","FABINHO","LAPORTE","COMAN","SILVA","CANCELO","BONUCCI","HAZARD","SCHMEICHEL","REUS","GUNDOGAN","HAKIMI","CAVANI",
            "AUBAMEYANG","PAPU GOMEZ","WALKER","ALABA","RASHFORD","MARTINEZ","BALE","PULISIC","GRIEZMANN","GNABRY","HAVERTZ","DEPAY",
            "DE LIGT","KOKE","ALEX SANDRO","LUIS ALBERTO","MERTENS","THEO","ZIYECH","BARELLA","MOUNT","FODEN","ABRAHAM","THIAGO",
            "IBRAHIMOVIC","SANE","ZANIOLO","MORATA"};

    /**
     * First of four image sets. Each element is an int resource ID from the generated R class, not
     * an image. Index 0 is already a real entry with no placeholder, so id1[n] belongs with
     * corretta[n + 1]. final only stops the field from being reassigned; single elements can still
     * be overwritten.
     */
    public final int[] id1={R.drawable.messi1,R.drawable.ronaldo1,R.drawable.neymar1,R.drawable.lewa1,R.drawable.mbappe1,R.drawable.de_bruyne1,
            R.drawable.oblak1,R.drawable.kane1,R.drawable.kante1,R.drawable.donnarumma1,R.drawable.ramos1,R.drawable.allison1,R.drawable.kimmich1,
            R.drawable.casemiro1,R.drawable.courtois1,R.drawable.benzema1,R.drawable.son1,R.drawable.ederson1,R.drawable.salah1,R.drawable.neuer1,
            R.drawable.mane1,R.drawable.van_dijk1,R.drawable.lukaku1,R.drawable.haaland1,R.drawable.navas1,R.drawable.sterling1,R.drawable.kroos1,
            R.drawable.suarez1,R.drawable.sancho1,R.drawable.modric1,R.drawable.pogba1,R.drawable.aguero1,R.drawable.de_jong1,R.drawable.immobile1,
            R.drawable.szczesny1,R.drawable.verratti1,R.drawable.di_maria1,R.drawable.robertson1,R.drawable.muller1,R.drawable.goretzka1,
            R.drawable.marquinhos1,R.drawable.dybala1,R.drawable.ruben_diaz1,R.drawable.koulibaly1,R.drawable.chiellini1,R.drawable.lloris1,
            R.drawable.casteels1,R.drawable.handanovic1,R.drawable.hummels1,R.drawable.jordi_alba1,R.drawable.vardy1,R.drawable.busquets1,
            R.drawable.moreno1,R.drawable.skriniar1,R.drawable.varane1,R.drawable.mahrez1,R.drawable.insigne1,R.drawable.llorente1,
            R.drawable.rodri1,R.drawable.parejo1,R.drawable.fabinho1,R.drawable.laporte1,R.drawable.coman1,R.drawable.silva1,
            R.drawable.cancelo1,R.drawable.bonucci1,R.drawable.hazard1,R.drawable.schmeichel1,R.drawable.reus1,R.drawable.gundogan1,
            R.drawable.hakimi1,R.drawable.cavani1,R.drawable.aubameyang1,R.drawable.gomez1,R.drawable.walker1,R.drawable.alaba1,
            R.drawable.rashford1,R.drawable.martinez1,R.drawable.bale1,R.drawable.pulisic1,R.drawable.griezmann1,R.drawable.gnabry1,
            R.drawable.havertz1,R.drawable.depay1,R.drawable.de_ligt1,R.drawable.koke1,R.drawable.alex_sandro1,R.drawable.luis_alberto1,
            R.drawable.mertens1, R.drawable.theo1,R.drawable.ziyech1,R.drawable.barella1,R.drawable.mount1,R.drawable.foden1,R.drawable.abraham1,R.drawable.alcantara1,
            R.drawable.ibra1,R.drawable.sane1,R.drawable.zaniolo1,R.drawable.morata1};

    /**
     * Second image set, in exactly the id1 order, so id1[n], id2[n], id3[n] and id4[n] are four
     * images of one entry; for n = 0 they are messi1 to messi4. Inserting an entry means adding
     * one element at the same position here and in every sibling array.
     */
    public final int[] id2={R.drawable.messi2,R.drawable.ronaldo2,R.drawable.neymar2,R.drawable.lewa2,R.drawable.mbappe2,R.drawable.de_bruyne2,
            R.drawable.oblak2,R.drawable.kane2,R.drawable.kante2,R.drawable.donnarumma2,R.drawable.ramos2,R.drawable.allison2,R.drawable.kimmich2,
            R.drawable.casemiro2,R.drawable.courtois2,R.drawable.benzema2,R.drawable.son2,R.drawable.ederson2,R.drawable.salah2,R.drawable.neuer2,
            R.drawable.mane2,R.drawable.van_dijk2,R.drawable.lukaku2,R.drawable.haaland2,R.drawable.navas2,R.drawable.sterling2,R.drawable.kroos2,
            R.drawable.suarez2,R.drawable.sancho2,R.drawable.modric2,R.drawable.pogba2,R.drawable.aguero2,R.drawable.de_jong2,R.drawable.immobile2,
            R.drawable.szczesny2,R.drawable.verratti2,R.drawable.di_maria2,R.drawable.robertson2,R.drawable.muller2,R.drawable.goretzka2,
            R.drawable.marquinhos2,R.drawable.dybala2,R.drawable.ruben_diaz2,R.drawable.koulibaly2,R.drawable.chiellini2,R.drawable.lloris2,
            R.drawable.casteels2,R.drawable.handanovic2,R.drawable.hummels2,R.drawable.jordi_alba2,R.drawable.vardy2,R.drawable.busquets2,
            R.drawable.moreno2,R.drawable.skriniar2,R.drawable.varane2,R.drawable.mahrez2,R.drawable.insigne2,R.drawable.llorente2,
            R.drawable.rodri2,R.drawable.parejo2,R.drawable.fabinho2,R.drawable.laporte2,R.drawable.coman2,R.drawable.silva2,
            R.drawable.cancelo2,R.drawable.bonucci2,R.drawable.hazard2,R.drawable.schmeichel2,R.drawable.reus2,R.drawable.gundogan2,
            R.drawable.hakimi2,R.drawable.cavani2,R.drawable.aubameyang2,R.drawable.gomez2,R.drawable.walker2,R.drawable.alaba2,
            R.drawable.rashford2,R.drawable.martinez2,R.drawable.bale2,R.drawable.pulisic2,R.drawable.griezmann2,R.drawable.gnabry2,
            R.drawable.havertz2,R.drawable.depay2,R.drawable.de_ligt2,R.drawable.koke2,R.drawable.alex_sandro2,R.drawable.luis_alberto2,
            R.drawable.mertens2, R.drawable.theo2,R.drawable.ziyech2,R.drawable.barella2,R.drawable.mount2,R.drawable.foden2,R.drawable.abraham2,R.drawable.alcantara2,
            R.drawable.ibra2,R.drawable.sane2,R.drawable.zaniolo2,R.drawable.morata2};

    /**
     * Third image set, with the same zero-based ordering as id1. A missing or extra element in any
     * one set shifts every later entry, so later images would sit beside the wrong name.
     */
    public final int[] id3={R.drawable.messi3,R.drawable.ronaldo3,R.drawable.neymar3,R.drawable.lewa3,R.drawable.mbappe3,R.drawable.de_bruyne3,
            R.drawable.oblak3,R.drawable.kane3,R.drawable.kante3,R.drawable.donnarumma3,R.drawable.ramos3,R.drawable.allison3,R.drawable.kimmich3,
            R.drawable.casemiro3,R.drawable.courtois3,R.drawable.benzema3,R.drawable.son3,R.drawable.ederson3,R.drawable.salah3,R.drawable.neuer3,
            R.drawable.mane3,R.drawable.van_dijk3,R.drawable.lukaku3,R.drawable.haaland3,R.drawable.navas3,R.drawable.sterling3,R.drawable.kroos3,
            R.drawable.suarez3,R.drawable.sancho3,R.drawable.modric3,R.drawable.pogba3,R.drawable.aguero3,R.drawable.de_jong3,R.drawable.immobile3,
            R.drawable.szczesny3,R.drawable.verratti3,R.drawable.di_maria3,R.drawable.robertson3,R.drawable.muller3,R.drawable.goretzka3,
            R.drawable.marquinhos3,R.drawable.dybala3,R.drawable.ruben_diaz3,R.drawable.koulibaly3,R.drawable.chiellini3,R.drawable.lloris3,
            R.drawable.casteels3,R.drawable.handanovic3,R.drawable.hummels3,R.drawable.jordi_alba3,R.drawable.vardy3,R.drawable.busquets3,
            R.drawable.moreno3,R.drawable.skriniar3,R.drawable.varane3,R.drawable.mahrez3,R.drawable.insigne3,R.drawable.llorente3,
            R.drawable.rodri3,R.drawable.parejo3,R.drawable.fabinho3,R.drawable.laporte3,R.drawable.coman3,R.drawable.silva3,
            R.drawable.cancelo3,R.drawable.bonucci3,R.drawable.hazard3,R.drawable.schmeichel3,R.drawable.reus3,R.drawable.gundogan3,
            R.drawable.hakimi3,R.drawable.cavani3,R.drawable.aubameyang3,R.drawable.gomez3,R.drawable.walker3,R.drawable.alaba3,
            R.drawable.rashford3,R.drawable.martinez3,R.drawable.bale3,R.drawable.pulisic3,R.drawable.griezmann3,R.drawable.gnabry3,
            R.drawable.havertz3,R.drawable.depay3,R.drawable.de_ligt3,R.drawable.koke3,R.drawable.alex_sandro3,R.drawable.luis_alberto3,
            R.drawable.mertens3, R.drawable.theo3,R.drawable.ziyech3,R.drawable.barella3,R.drawable.mount3,R.drawable.foden3,R.drawable.abraham3,R.drawable.alcantara3,
            R.drawable.ibra3,R.drawable.sane3,R.drawable.zaniolo3,R.drawable.morata3};

    /**
     * Fourth image set, in the same order as id1 to id3. The resource-name suffix 1 to 4 matches
     * the array number, so morata4 sits at the same index as morata1.
     */
    public final int[] id4={R.drawable.messi4,R.drawable.ronaldo4,R.drawable.neymar4,R.drawable.lewa4,R.drawable.mbappe4,R.drawable.de_bruyne4,
            R.drawable.oblak4,R.drawable.kane4,R.drawable.kante4,R.drawable.donnarumma4,R.drawable.ramos4,R.drawable.allison4,R.drawable.kimmich4,
            R.drawable.casemiro4,R.drawable.courtois4,R.drawable.benzema4,R.drawable.son4,R.drawable.ederson4,R.drawable.salah4,R.drawable.neuer4,
            R.drawable.mane4,R.drawable.van_dijk4,R.drawable.lukaku4,R.drawable.haaland4,R.drawable.navas4,R.drawable.sterling4,R.drawable.kroos4,
            R.drawable.suarez4,R.drawable.sancho4,R.drawable.modric4,R.drawable.pogba4,R.drawable.aguero4,R.drawable.de_jong4,R.drawable.immobile4,
            R.drawable.szczesny4,R.drawable.verratti4,R.drawable.di_maria4,R.drawable.robertson4,R.drawable.muller4,R.drawable.goretzka4,
            R.drawable.marquinhos4,R.drawable.dybala4,R.drawable.ruben_diaz4,R.drawable.koulibaly4,R.drawable.chiellini4,R.drawable.lloris4,
            R.drawable.casteels4,R.drawable.handanovic4,R.drawable.hummels4,R.drawable.jordi_alba4,R.drawable.vardy4,R.drawable.busquets4,
            R.drawable.moreno4,R.drawable.skriniar4,R.drawable.varane4,R.drawable.mahrez4,R.drawable.insigne4,R.drawable.llorente4,
            R.drawable.rodri4,R.drawable.parejo4,R.drawable.fabinho4,R.drawable.laporte4,R.drawable.coman4,R.drawable.silva4,
            R.drawable.cancelo4,R.drawable.bonucci4,R.drawable.hazard4,R.drawable.schmeichel4,R.drawable.reus4,R.drawable.gundogan4,
            R.drawable.hakimi4,R.drawable.cavani4,R.drawable.aubameyang4,R.drawable.gomez4,R.drawable.walker4,R.drawable.alaba4,
            R.drawable.rashford4,R.drawable.martinez4,R.drawable.bale4,R.drawable.pulisic4,R.drawable.griezmann4,R.drawable.gnabry4,
            R.drawable.havertz4,R.drawable.depay4,R.drawable.de_ligt4,R.drawable.koke4,R.drawable.alex_sandro4,R.drawable.luis_alberto4,
            R.drawable.mertens4, R.drawable.theo4,R.drawable.ziyech4,R.drawable.barella4,R.drawable.mount4,R.drawable.foden4,R.drawable.abraham4,R.drawable.alcantara4,
            R.drawable.ibra4,R.drawable.sane4,R.drawable.zaniolo4,R.drawable.morata4};

    /**
     * One photo resource per entry, again in the id1 order with no placeholder, so foto[n] goes
     * with corretta[n + 1]: foto[1] is ronaldo_foto and corretta[2] is "RONALDO". Some resource
     * names differ from their name strings (lewa_foto for "LEWANDOWSKI", ibra_foto for
     * "IBRAHIMOVIC", alcantara_foto for "THIAGO"), so entries are linked by index, not by name.
     */
    public final int[] foto = {R.drawable.messi_foto,R.drawable.ronaldo_foto,R.drawable.neymar_foto,R.drawable.lewa_foto,R.drawable.mbappe_foto,
            R.drawable.de_bruyne_foto,R.drawable.oblak_foto,R.drawable.kane_foto,R.drawable.kante_foto,R.drawable.donnarumma_foto,
            R.drawable.ramos_foto,R.drawable.allison_foto,R.drawable.kimmich_foto,R.drawable.casemiro_foto,
            R.drawable.courtois_foto,R.drawable.benzema_foto,R.drawable.son_foto,R.drawable.ederson_foto,R.drawable.salah_foto,
            R.drawable.neuer_foto,R.drawable.mane_foto,R.drawable.van_dijk_foto,R.drawable.lukaku_foto,R.drawable.haaland_foto,
            R.drawable.navas_foto,R.drawable.sterling_foto,R.drawable.kroos_foto,R.drawable.suarez_foto,R.drawable.sancho_foto,
            R.drawable.modric_foto,R.drawable.pogba_foto,R.drawable.aguero_foto,R.drawable.de_jong_foto,R.drawable.immobile_foto,
            R.drawable.szczesny_foto,R.drawable.verratti_foto,R.drawable.di_maria_foto,R.drawable.robertson_foto,
            R.drawable.muller_foto,R.drawable.goretzka_foto,R.drawable.marquinhos_foto,R.drawable.dybala_foto,
            R.drawable.ruben_diaz_foto,R.drawable.koulibaly_foto,R.drawable.chiellini_foto,R.drawable.lloris_foto,
            R.drawable.casteels_foto,R.drawable.handanovic_foto,R.drawable.hummels_foto,R.drawable.jordi_alba_foto,
            R.drawable.vardy_foto,R.drawable.busquets_foto,R.drawable.moreno_foto,R.drawable.skriniar_foto,R.drawable.varane_foto,
            R.drawable.mahrez_foto,R.drawable.insigne_foto,R.drawable.llorente_foto,R.drawable.rodri_foto,R.drawable.parejo_foto,
            R.drawable.fabinho_foto,R.drawable.laporte_foto,R.drawable.coman_foto,R.drawable.silva_foto,R.drawable.cancelo_foto,
            R.drawable.bonucci_foto,R.drawable.hazard_foto,R.drawable.schmeichel_foto,R.drawable.reus_foto,
            R.drawable.gundogan_foto,R.drawable.hakimi_foto,R.drawable.cavani_foto,R.drawable.aubameyang_foto,
            R.drawable.gomez_foto,R.drawable.walker_foto,R.drawable.alaba_foto,R.drawable.rashford_foto,R.drawable.martinez_foto,
            R.drawable.bale_foto,R.drawable.pulisic_foto,R.drawable.griezmann_foto,R.drawable.gnabry_foto,R.drawable.havertz_foto,
            R.drawable.depay_foto,R.drawable.de_ligt_foto,R.drawable.koke_foto,R.drawable.alex_sandro_foto,
            R.drawable.luis_alberto_foto,R.drawable.mertens_foto,R.drawable.theo_foto,R.drawable.ziyech_foto,
            R.drawable.barella_foto,R.drawable.mount_foto,R.drawable.foden_foto,R.drawable.abraham_foto,R.drawable.alcantara_foto,
            R.drawable.ibra_foto,R.drawable.sane_foto,R.drawable.zaniolo_foto,R.drawable.morata_foto};


}
