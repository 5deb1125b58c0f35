/*
 * Runs one fixed round of a bitsliced boolean circuit over the integer fields of a shared zzbn
 * object and rewrites them in place. The public constructor keeps only that object, and permute
 * does all the work: a straight-line run of AND, OR, XOR and AND-NOT steps with no branches,
 * loops, shifts or arithmetic. Each bit position of each field is therefore computed only from the
 * same bit position of other fields, so the integer lanes act as many independent copies of one
 * circuit. Many fields are reused as scratch registers, so the result depends on the exact
 * statement order. Any code holding the same zzbn sees the new field values after a call, and
 * repeated calls keep evolving that state.
 */
package com.telmelix.screenmirror.util;

import com.google.android.gms.internal.ads.zzbn;

/**
 * Satisfies BlockCipher by changing the shared state rather than the byte arrays passed in, so
 * what an instance does is fixed entirely by the zzbn it wraps.
 */
public final class BitslicePermutation2 implements BlockCipher {
    /**
     * The fields of this object are both the inputs and the outputs of permute. The reference
     * never changes after construction, but the contents change on every call, and anyone else
     * holding the same object sees those changes.
     */
    private final zzbn state;

    /**
     * Stores the reference exactly as passed in, so the instance and its creator share one state
     * object. A null state is accepted here; the NullPointerException comes only when permute
     * first reads a field through it.
     */
    private BitslicePermutation2(zzbn state) {
        this.state = state;
    }

    // The second argument is ignored; only the shared state is kept.
    public BitslicePermutation2(zzbn state, KeyParams params) {
        // Delegating means params is never stored or inspected, so two instances built on the same
        // state with different params behave identically.
        this(state);
    }

    // Bitsliced boolean network that updates the shared state in place; both arrays are unused.
    @Override
    public final void permute(byte[] input, byte[] output) {
        // zzli is written three times in a row, and each step reads the value the previous step
        // left. zzlg is read here with its entry value before later steps overwrite it. Moving any
        // statement past another that touches the same field changes the outcome.
        this.state.zzli ^= this.state.zzlg;
        // AND-NOT keeps a bit of zzol only where the current zzli bit is 0. For example, zzol bits
        // 1100 and zzli bits 1010 give 0100.
        this.state.zzli = this.state.zzol & ~this.state.zzli;
        this.state.zzli = this.state.zznn ^ this.state.zzli;
        // XOR flips zzji exactly at the bit positions where the freshly derived zzli is 1. The
        // block that follows derives its terms from this new zzji together with zzko and zzjq.
        this.state.zzji = this.state.zzli ^ this.state.zzji;
        this.state.zzli = this.state.zzis | this.state.zzji;
        this.state.zznn = this.state.zzko | this.state.zzji;
        // zzlg now holds the bits set in both zzji and zzko. The next step narrows that to the
        // positions also set in zzjq, giving the three-way AND in zziv.
        this.state.zzlg = this.state.zzji & this.state.zzko;
        this.state.zziv = this.state.zzjq & this.state.zzlg;
        // zzoc marks the positions where exactly one of zzko and zzji is set. The next two steps
        // keep those bits only where zzjq is clear, then XOR the result with the OR of zzko and
        // zzji held in zznn.
        this.state.zzoc = this.state.zzko ^ this.state.zzji;
        this.state.zzoa = this.state.zzjq & ~this.state.zzoc;
        this.state.zzoa = this.state.zznn ^ this.state.zzoa;
        // Together with the next step this gives zzoc AND NOT zzjq. Trace one lane: with zzoc 1
        // and zzjq 0 the AND is 0, and 1 XOR 0 is 1. With both 1 the AND is 1, and 1 XOR 1 is 0.
        this.state.zzjz = this.state.zzjq & this.state.zzoc;
        this.state.zzjz = this.state.zzoc ^ this.state.zzjz;
        this.state.zzoh = this.state.zzjq & ~this.state.zzoc;
        this.state.zzlu = this.state.zzoc ^ this.state.zzjq;
        // zzkj and zzpe, a few steps on, both start as zzjq AND NOT zzji. Later steps change each
        // of them separately, so their final values differ.
        this.state.zzkj = this.state.zzjq & ~this.state.zzji;
        this.state.zzoz = this.state.zzjq & this.state.zzji;
        this.state.zzoz = this.state.zznn ^ this.state.zzoz;
        // zznn was the OR of zzko and zzji. That value had to be read by the zzoa and zzoz steps
        // above before this line replaces it with zzjq AND zzji. Moving this line earlier would
        // change both of those results.
        this.state.zznn = this.state.zzjq & this.state.zzji;
        this.state.zznn = this.state.zzlg ^ this.state.zznn;
        this.state.zzlg = this.state.zzji & this.state.zzis;
        this.state.zzpa = this.state.zzko & ~this.state.zzji;
        this.state.zzpb = this.state.zzjq & ~this.state.zzpa;
        this.state.zzpc = this.state.zzpa | this.state.zzji;
        this.state.zzpd = this.state.zzjq & this.state.zzpc;
        this.state.zzpd = this.state.zzpa ^ this.state.zzpd;
        // zznu keeps its old value in the XOR, so each call folds in zzpc without losing what was
        // already there. zzpc must be read here before the next line reassigns it.
        this.state.zznu = this.state.zzpc ^ this.state.zznu;
        this.state.zzpc = this.state.zzjq & this.state.zzpc;
        this.state.zzpc = this.state.zzoc ^ this.state.zzpc;
        this.state.zzpa = this.state.zzjq & ~this.state.zzpa;
        this.state.zzoc = this.state.zzjq & this.state.zzji;
        this.state.zzoc = this.state.zzko ^ this.state.zzoc;
        this.state.zzpe = this.state.zzjq & ~this.state.zzji;
        // zzpf holds zzji AND NOT zzko, so the next line yields zzji AND zzko. Trace one lane:
        // zzji 1 and zzko 1 make zzpf 0, so zzpg is 1. zzji 1 and zzko 0 make zzpf 1, so zzpg is
        // 0.
        this.state.zzpf = this.state.zzji & ~this.state.zzko;
        this.state.zzpg = this.state.zzji & ~this.state.zzpf;
        this.state.zzpb = this.state.zzpg ^ this.state.zzpb;
        // zzlk absorbs zzpg by XOR here, before zzpg is rebuilt from zzjq and zzpf on the
        // following line.
        this.state.zzlk = this.state.zzpg ^ this.state.zzlk;
        this.state.zzpg = this.state.zzjq & ~this.state.zzpf;
        this.state.zzpg = this.state.zzpf ^ this.state.zzpg;
        this.state.zzpe = this.state.zzpf ^ this.state.zzpe;
        this.state.zzph = this.state.zzjq & ~this.state.zzpf;
        this.state.zzph = this.state.zzji ^ this.state.zzph;
        this.state.zzpi = this.state.zzpf ^ this.state.zzjq;
        // zzjb is read here with its entry value. It is rewritten only much later, from zzms, so
        // this fold uses the state as it stood when the call began.
        this.state.zzns = this.state.zzjb ^ this.state.zzns;
        this.state.zzpj = this.state.zzns & this.state.zznw;
        this.state.zzpj = this.state.zzkn ^ this.state.zzpj;
        this.state.zzpj = this.state.zzjr & ~this.state.zzpj;
        this.state.zzpj = this.state.zzor ^ this.state.zzpj;
        // zzpj is folded into zzmg, and the updated zzmg is then folded into zzjo. That carries
        // the same term into both fields in the order shown.
        this.state.zzmg = this.state.zzpj ^ this.state.zzmg;
        this.state.zzjo = this.state.zzmg ^ this.state.zzjo;
        this.state.zzmt = this.state.zzns ^ this.state.zzmt;
        this.state.zzmt = this.state.zzjr & ~this.state.zzmt;
        this.state.zzmt = this.state.zzlc ^ this.state.zzmt;
        // Clears bits of zzmt wherever zzjj is set. zzjj still has its entry value here; it is
        // updated later from zzpe, and reads after that point see the new value.
        this.state.zzmt = this.state.zzmt & ~this.state.zzjj;
        this.state.zzjc = this.state.zzns ^ this.state.zzjc;
        this.state.zzmc = this.state.zzjc ^ this.state.zzmc;
        this.state.zzmt = this.state.zzmc ^ this.state.zzmt;
        this.state.zzlo = this.state.zzmt ^ this.state.zzlo;
        // zznc is read with its entry value here and is updated much later from zzki. The masked
        // zzid computed now is reused further down, in the zziw and zzkw steps.
        this.state.zzid = this.state.zzid & ~this.state.zznc;
        this.state.zzoq = this.state.zzid ^ this.state.zzoq;
        this.state.zzmi = this.state.zzoq ^ this.state.zzmi;
        this.state.zzmi = this.state.zzla & ~this.state.zzmi;
        this.state.zzmi = this.state.zzit ^ this.state.zzmi;
        // zzjt is updated for the first time here, and the long block after it reads this value
        // many times. It is XORed again near the end of the method, and every read after that sees
        // the second value.
        this.state.zzjt = this.state.zzmi ^ this.state.zzjt;
        this.state.zzmi = this.state.zznz ^ this.state.zzjt;
        // zzlf serves as both mask and target: the bits of zzjt survive only where the old zzlf
        // was 0. For example, zzjt 1110 with zzlf 0110 gives 1000.
        this.state.zzlf = this.state.zzjt & ~this.state.zzlf;
        this.state.zzno = this.state.zzjt & this.state.zzno;
        this.state.zzno = this.state.zzny ^ this.state.zzno;
        this.state.zzno = this.state.zzjd & ~this.state.zzno;
        // zzny was read by the zzno step above before being replaced here. The old zzny therefore
        // affects zzno, while this new zzny goes into the later zzmx-gated term.
        this.state.zzny = this.state.zzjt & ~this.state.zzjl;
        this.state.zzny = this.state.zziq ^ this.state.zzny;
        this.state.zzny = this.state.zzjd & this.state.zzny;
        this.state.zziq = this.state.zzjt & this.state.zzkb;
        this.state.zziq = this.state.zzkk ^ this.state.zziq;
        this.state.zznr = this.state.zzjt & this.state.zznr;
        this.state.zznr = this.state.zzjd & this.state.zznr;
        this.state.zznr = this.state.zzlf ^ this.state.zznr;
        // ORing with zzmx forces bits to 1 wherever zzmx is set. zzmx still has its entry value at
        // this and the next few gated steps; it changes only when zzpe is folded into it further
        // down.
        this.state.zznr = this.state.zzmx | this.state.zznr;
        this.state.zzld = this.state.zzjt & this.state.zzld;
        this.state.zzld = this.state.zznl ^ this.state.zzld;
        this.state.zzje = this.state.zzjt & this.state.zzje;
        this.state.zzje = this.state.zzjd & ~this.state.zzje;
        this.state.zzom = this.state.zzjt & ~this.state.zzom;
        this.state.zzom = this.state.zznz ^ this.state.zzom;
        this.state.zzom = this.state.zzjd & ~this.state.zzom;
        this.state.zzom = this.state.zzld ^ this.state.zzom;
        this.state.zzom = this.state.zzmx | this.state.zzom;
        this.state.zzkd = this.state.zzjt & ~this.state.zzkd;
        this.state.zzkd = this.state.zznk ^ this.state.zzkd;
        this.state.zzno = this.state.zzkd ^ this.state.zzno;
        this.state.zzom = this.state.zzno ^ this.state.zzom;
        // zzik absorbs the combined zzom term. The lines that follow build every basic two-input
        // combination of zzik and zzjo for reuse by the zzkm block further down.
        this.state.zzik = this.state.zzom ^ this.state.zzik;
        // zzlg at this point is zzji AND zzis, from the earlier reassignment. This step keeps the
        // zzik bits outside that mask.
        this.state.zzlg = this.state.zzik & ~this.state.zzlg;
        // zzom and zzkd, two lines on, both equal zzik AND NOT zzjo: ANDing the OR with NOT zzjo
        // leaves only the zzik-only bits. Example: zzik 1100 and zzjo 1010 give zzom 0100, zzno
        // 1110, zznk 1000 and zzld 0010.
        this.state.zzom = this.state.zzik & ~this.state.zzjo;
        this.state.zzno = this.state.zzjo | this.state.zzik;
        this.state.zzkd = this.state.zzno & ~this.state.zzjo;
        this.state.zznk = this.state.zzik & this.state.zzjo;
        this.state.zzld = this.state.zzjo & ~this.state.zzik;
        this.state.zzle = this.state.zzjt & this.state.zzle;
        this.state.zzle = this.state.zzmf ^ this.state.zzle;
        this.state.zzny = this.state.zzle ^ this.state.zzny;
        this.state.zzny = this.state.zzmx | this.state.zzny;
        this.state.zzmj = this.state.zzjt & ~this.state.zzmj;
        this.state.zzmj = this.state.zzmp ^ this.state.zzmj;
        this.state.zzmj = this.state.zzjd & this.state.zzmj;
        this.state.zzmj = this.state.zziq ^ this.state.zzmj;
        this.state.zzny = this.state.zzmj ^ this.state.zzny;
        // zzjy absorbs the final zzny by XOR. The new zzjy then masks zzlk on the next line and
        // gates several terms in the zzkg block.
        this.state.zzjy = this.state.zzny ^ this.state.zzjy;
        this.state.zzlk = this.state.zzjy & ~this.state.zzlk;
        this.state.zzon = this.state.zzjt & this.state.zzon;
        this.state.zzon = this.state.zzjm ^ this.state.zzon;
        this.state.zzon = this.state.zzjd & this.state.zzon;
        this.state.zzon = this.state.zzmi ^ this.state.zzon;
        this.state.zznp = this.state.zzjt & ~this.state.zznp;
        this.state.zznp = this.state.zzmr ^ this.state.zznp;
        this.state.zzky = this.state.zzjt & ~this.state.zzky;
        this.state.zzky = this.state.zzku ^ this.state.zzky;
        this.state.zzky = this.state.zzjd & ~this.state.zzky;
        this.state.zzky = this.state.zznp ^ this.state.zzky;
        // Clearing the bits where zzmx is set leaves only the lanes in which zzmx is 0 to carry
        // the zznp and zzky terms into zzoi.
        this.state.zzky = this.state.zzky & ~this.state.zzmx;
        this.state.zzky = this.state.zzon ^ this.state.zzky;
        this.state.zzoi = this.state.zzky ^ this.state.zzoi;
        // zzky is reused as scratch here: it now holds the OR of the new zzoi and zznh. Its
        // earlier value was consumed into zzoi on the line before.
        this.state.zzky = this.state.zzoi | this.state.zznh;
        // zzig is masked by the freshly updated zzjt and then combined with zznl. The result feeds
        // zzje, which becomes part of the zziy update.
        this.state.zzig = this.state.zzig & ~this.state.zzjt;
        this.state.zzig = this.state.zznl ^ this.state.zzig;
        this.state.zzje = this.state.zzig ^ this.state.zzje;
        this.state.zznr = this.state.zzje ^ this.state.zznr;
        this.state.zziy = this.state.zznr ^ this.state.zziy;
        this.state.zziw = this.state.zziw & ~this.state.zzid;
        this.state.zziw = this.state.zzmq & ~this.state.zziw;
        this.state.zziw = this.state.zzne ^ this.state.zziw;
        this.state.zznb = this.state.zziw ^ this.state.zznb;
        // zzjp is updated for the first time here, and most of the long block that follows derives
        // its terms from it. A second XOR into zzjp appears much later.
        this.state.zzjp = this.state.zznb ^ this.state.zzjp;
        this.state.zznb = this.state.zzjp & ~this.state.zzkr;
        this.state.zznb = this.state.zzju ^ this.state.zznb;
        // zziw must read zznb before the next line ORs zzkf into it. Swapping the two lines would
        // turn zziw into zero in every lane, because (zzkf OR x) AND NOT zzkf loses all of its
        // bits.
        this.state.zziw = this.state.zznb & ~this.state.zzkf;
        this.state.zznb = this.state.zzkf | this.state.zznb;
        this.state.zzne = this.state.zzoe ^ this.state.zzjp;
        this.state.zznr = this.state.zzne & ~this.state.zzkf;
        this.state.zzmk = this.state.zzne ^ this.state.zzmk;
        this.state.zzje = this.state.zzmy ^ this.state.zzjp;
        this.state.zzje = this.state.zzje & ~this.state.zzkf;
        this.state.zzig = this.state.zzjp & this.state.zzol;
        this.state.zzig = this.state.zzju ^ this.state.zzig;
        // zzln uses its own previous value as one OR input. Bits already set in zzln stay set
        // before the XOR with zziu.
        this.state.zzln = this.state.zzln | this.state.zzjp;
        this.state.zzln = this.state.zziu ^ this.state.zzln;
        this.state.zznq = this.state.zzjp | this.state.zznq;
        this.state.zznq = this.state.zzmd ^ this.state.zznq;
        this.state.zznq = this.state.zznf | this.state.zznq;
        this.state.zzmd = this.state.zzki ^ this.state.zzjp;
        this.state.zzlz = this.state.zzmd ^ this.state.zzlz;
        this.state.zzmd = this.state.zzjp & ~this.state.zzol;
        this.state.zzmd = this.state.zzoe ^ this.state.zzmd;
        this.state.zzlp = this.state.zzlp | this.state.zzjp;
        this.state.zzlp = this.state.zzlv ^ this.state.zzlp;
        // zziu is reused as scratch here. Its entry value was consumed by the zzln step just
        // above, and from this point it holds an OR of zzkt, zzjp and zznf.
        this.state.zziu = this.state.zzkt | this.state.zzjp;
        this.state.zziu = this.state.zznf | this.state.zziu;
        this.state.zznl = this.state.zzjp & this.state.zzju;
        this.state.zzon = this.state.zznl & ~this.state.zzkf;
        this.state.zznp = this.state.zzjp & this.state.zzjh;
        this.state.zznp = this.state.zzjh ^ this.state.zznp;
        this.state.zznr = this.state.zznp ^ this.state.zznr;
        this.state.zznp = this.state.zzjp & ~this.state.zzlq;
        this.state.zznp = this.state.zzju ^ this.state.zznp;
        this.state.zziw = this.state.zznp ^ this.state.zziw;
        this.state.zziw = this.state.zzlb | this.state.zziw;
        this.state.zznt = this.state.zzjp & this.state.zznt;
        this.state.zznt = this.state.zzmz ^ this.state.zznt;
        this.state.zznp = this.state.zzng & ~this.state.zzjp;
        this.state.zznp = this.state.zzlr ^ this.state.zznp;
        this.state.zznp = this.state.zznp & ~this.state.zznf;
        this.state.zznp = this.state.zzmm ^ this.state.zznp;
        this.state.zznp = this.state.zzkh & ~this.state.zznp;
        this.state.zznp = this.state.zzlz ^ this.state.zznp;
        // zzml absorbs this term and is not touched again until the end of the method. Later steps
        // use it as a mask on several zzmo-derived terms.
        this.state.zzml = this.state.zznp ^ this.state.zzml;
        this.state.zznp = this.state.zzjp & this.state.zzjh;
        this.state.zznp = this.state.zznp & ~this.state.zzkf;
        this.state.zzlz = this.state.zzjp & ~this.state.zzjh;
        this.state.zzlz = this.state.zzju ^ this.state.zzlz;
        this.state.zzlz = this.state.zzlz & ~this.state.zzkf;
        this.state.zzlz = this.state.zzmd ^ this.state.zzlz;
        this.state.zzlz = this.state.zzlz & ~this.state.zzlb;
        this.state.zzlz = this.state.zzig ^ this.state.zzlz;
        // ORing with zzjx sets every lane where zzjx is 1, whatever zzlz held. Only lanes with
        // zzjx 0 pass the computed zzlz through to the zzim update.
        this.state.zzlz = this.state.zzjx | this.state.zzlz;
        this.state.zzig = this.state.zzjp & this.state.zzmz;
        this.state.zziu = this.state.zzig ^ this.state.zziu;
        this.state.zziu = this.state.zzkh & this.state.zziu;
        this.state.zzig = this.state.zzjp & ~this.state.zzol;
        this.state.zzig = this.state.zznm ^ this.state.zzig;
        this.state.zzmd = this.state.zzkf | this.state.zzig;
        this.state.zznp = this.state.zzig ^ this.state.zznp;
        this.state.zznx = this.state.zznx | this.state.zzjp;
        this.state.zznx = this.state.zzlm ^ this.state.zznx;
        this.state.zznx = this.state.zznx & ~this.state.zznf;
        this.state.zznx = this.state.zzln ^ this.state.zznx;
        this.state.zzln = this.state.zzjp & this.state.zzol;
        this.state.zzln = this.state.zznm ^ this.state.zzln;
        this.state.zzje = this.state.zzln ^ this.state.zzje;
        this.state.zzje = this.state.zzlb | this.state.zzje;
        this.state.zzje = this.state.zznr ^ this.state.zzje;
        // zzje is forced to 1 wherever zzjx is set. Compare the zzki step below, which instead
        // clears the bits where zzjx is set.
        this.state.zzje = this.state.zzje | this.state.zzjx;
        this.state.zznr = this.state.zzjp & this.state.zzoe;
        this.state.zznr = this.state.zznm ^ this.state.zznr;
        this.state.zzkq = this.state.zzjp & this.state.zzkq;
        this.state.zzkq = this.state.zzkv ^ this.state.zzkq;
        this.state.zznq = this.state.zzkq ^ this.state.zznq;
        this.state.zzkq = this.state.zzjp & ~this.state.zznm;
        this.state.zzkq = this.state.zzoe ^ this.state.zzkq;
        this.state.zznv = this.state.zzkq ^ this.state.zznv;
        this.state.zzon = this.state.zzkq ^ this.state.zzon;
        this.state.zzon = this.state.zzon & ~this.state.zzlb;
        this.state.zzki = this.state.zzki | this.state.zzjp;
        this.state.zzki = this.state.zzkv ^ this.state.zzki;
        this.state.zzki = this.state.zznf | this.state.zzki;
        this.state.zzki = this.state.zzlp ^ this.state.zzki;
        this.state.zzki = this.state.zzkh & this.state.zzki;
        this.state.zzki = this.state.zznq ^ this.state.zzki;
        // zzkc absorbs the finished zzki, and zzki is immediately reused from scratch as zzjp AND
        // zzjh.
        this.state.zzkc = this.state.zzki ^ this.state.zzkc;
        this.state.zzki = this.state.zzjp & this.state.zzjh;
        this.state.zzki = this.state.zzlq ^ this.state.zzki;
        // zzlq must be read in the XOR above before this line overwrites it. Otherwise that zzki
        // term would see the masked value instead of the one carried from before.
        this.state.zzlq = this.state.zzkf & ~this.state.zzki;
        this.state.zzlq = this.state.zzkq ^ this.state.zzlq;
        this.state.zzlq = this.state.zzlq & ~this.state.zzlb;
        this.state.zzlq = this.state.zznp ^ this.state.zzlq;
        this.state.zzlq = this.state.zzjx | this.state.zzlq;
        this.state.zzki = this.state.zzkf | this.state.zzki;
        this.state.zzki = this.state.zznl ^ this.state.zzki;
        this.state.zzki = this.state.zzlb | this.state.zzki;
        this.state.zzki = this.state.zznv ^ this.state.zzki;
        // This keeps zzki only in lanes where zzjx is 0. The result later joins zzon in the zznc
        // update.
        this.state.zzki = this.state.zzki & ~this.state.zzjx;
        this.state.zznv = this.state.zzjp & ~this.state.zzkr;
        this.state.zznv = this.state.zzkf | this.state.zznv;
        this.state.zznv = this.state.zznr ^ this.state.zznv;
        this.state.zziw = this.state.zznv ^ this.state.zziw;
        this.state.zzlz = this.state.zziw ^ this.state.zzlz;
        // zzim absorbs the accumulated zzlz. The lines after this derive combinations of zzim,
        // zznh and zzko that are reused in the zzmo block much later.
        this.state.zzim = this.state.zzlz ^ this.state.zzim;
        this.state.zzlz = this.state.zzim ^ this.state.zznh;
        this.state.zziw = this.state.zzlz & ~this.state.zzko;
        // zznv and zznl, two lines on, start out equal, both zznh AND NOT zzim. Each is changed
        // separately later, zznl by XOR with zzmo.
        this.state.zznv = this.state.zznh & ~this.state.zzim;
        this.state.zznr = this.state.zznv & this.state.zzko;
        this.state.zznl = this.state.zznh & ~this.state.zzim;
        // Together with the next line this gives zzim AND NOT zznh. Trace one lane: with zznh 1
        // and zzim 1 the AND is 1, and 1 XOR 1 is 0. With zznh 0 and zzim 1 the AND is 0, and the
        // result is 1.
        this.state.zznp = this.state.zznh & this.state.zzim;
        this.state.zznp = this.state.zzim ^ this.state.zznp;
        this.state.zziw = this.state.zznp ^ this.state.zziw;
        this.state.zziw = this.state.zzlo & ~this.state.zziw;
        this.state.zzng = this.state.zzjp & ~this.state.zzng;
        this.state.zzng = this.state.zzmz ^ this.state.zzng;
        this.state.zzng = this.state.zznf | this.state.zzng;
        this.state.zzng = this.state.zznt ^ this.state.zzng;
        this.state.zzng = this.state.zzkh & ~this.state.zzng;
        this.state.zzng = this.state.zznx ^ this.state.zzng;
        // zzkg absorbs zzng. The next stretch builds terms gated by zzkg and then by zzjy, and
        // those terms feed zzll, zzin and zzmx.
        this.state.zzkg = this.state.zzng ^ this.state.zzkg;
        // zznn is ANDed with zzkg here and is repeatedly reused for different intermediate values
        // in the following lines. Each read uses only the most recent assignment.
        this.state.zznn = this.state.zznn & this.state.zzkg;
        this.state.zznn = this.state.zzoa ^ this.state.zznn;
        this.state.zznn = this.state.zzjy & ~this.state.zznn;
        this.state.zzpa = this.state.zzkg | this.state.zzpa;
        this.state.zzpa = this.state.zzoa ^ this.state.zzpa;
        this.state.zzlk = this.state.zzpa ^ this.state.zzlk;
        this.state.zzkj = this.state.zzkj & ~this.state.zzkg;
        this.state.zzkj = this.state.zznu ^ this.state.zzkj;
        this.state.zzkj = this.state.zzjy & this.state.zzkj;
        this.state.zzpa = this.state.zzpb & this.state.zzkg;
        this.state.zzpa = this.state.zzoh ^ this.state.zzpa;
        this.state.zznn = this.state.zzpa ^ this.state.zznn;
        this.state.zznn = this.state.zzlo & ~this.state.zznn;
        this.state.zznn = this.state.zzlk ^ this.state.zznn;
        this.state.zzll = this.state.zznn ^ this.state.zzll;
        this.state.zznn = this.state.zzkg & this.state.zznu;
        this.state.zznn = this.state.zzko ^ this.state.zznn;
        this.state.zzpi = this.state.zzkg & ~this.state.zzpi;
        this.state.zzpi = this.state.zzil ^ this.state.zzpi;
        this.state.zzpi = this.state.zzjy & ~this.state.zzpi;
        this.state.zzpf = this.state.zzpf & this.state.zzkg;
        this.state.zzpf = this.state.zzpd ^ this.state.zzpf;
        this.state.zzpf = this.state.zzjy & ~this.state.zzpf;
        this.state.zzpf = this.state.zznn ^ this.state.zzpf;
        this.state.zznn = this.state.zzpe & this.state.zzkg;
        this.state.zznn = this.state.zzpg ^ this.state.zznn;
        this.state.zznn = this.state.zzjy & this.state.zznn;
        // zzpg is reset here from zzkg and zzko. Its earlier value has already been folded into
        // zznn, so replacing it now does not change that term.
        this.state.zzpg = this.state.zzkg | this.state.zzko;
        this.state.zzpg = this.state.zzlu ^ this.state.zzpg;
        this.state.zzpd = this.state.zzkg & ~this.state.zzlu;
        this.state.zzpd = this.state.zzoc ^ this.state.zzpd;
        this.state.zzpd = this.state.zzjy & this.state.zzpd;
        this.state.zzpd = this.state.zzpg ^ this.state.zzpd;
        this.state.zzph = this.state.zzph & ~this.state.zzkg;
        this.state.zzph = this.state.zznu ^ this.state.zzph;
        this.state.zzpb = this.state.zzkg & ~this.state.zzpb;
        this.state.zzpb = this.state.zzko ^ this.state.zzpb;
        this.state.zzpi = this.state.zzpb ^ this.state.zzpi;
        this.state.zzpi = this.state.zzlo & ~this.state.zzpi;
        this.state.zzpi = this.state.zzpd ^ this.state.zzpi;
        // zzkh still has its entry value here. It is overwritten only later in the zzmq block, so
        // this XOR takes the value from the start of the call.
        this.state.zzpi = this.state.zzpi ^ this.state.zzkh;
        this.state.zzoz = this.state.zzkg & ~this.state.zzoz;
        this.state.zzoz = this.state.zzlu ^ this.state.zzoz;
        this.state.zzkj = this.state.zzoz ^ this.state.zzkj;
        this.state.zziv = this.state.zzkg & this.state.zziv;
        this.state.zziv = this.state.zzjz ^ this.state.zziv;
        this.state.zznn = this.state.zziv ^ this.state.zznn;
        this.state.zznn = this.state.zzlo & ~this.state.zznn;
        this.state.zznn = this.state.zzpf ^ this.state.zznn;
        this.state.zzin = this.state.zznn ^ this.state.zzin;
        this.state.zzpe = this.state.zzpe & this.state.zzkg;
        this.state.zzpe = this.state.zzpc ^ this.state.zzpe;
        this.state.zzpe = this.state.zzjy & ~this.state.zzpe;
        this.state.zzpe = this.state.zzph ^ this.state.zzpe;
        this.state.zzpe = this.state.zzlo & this.state.zzpe;
        this.state.zzpe = this.state.zzkj ^ this.state.zzpe;
        // zzmx is updated here. Reads of zzmx before this line see the entry value, and those
        // after it, in the zzjd and zzkz steps, see this new one.
        this.state.zzmx = this.state.zzpe ^ this.state.zzmx;
        this.state.zzlv = this.state.zzjp & ~this.state.zzlv;
        this.state.zzlv = this.state.zzkt ^ this.state.zzlv;
        this.state.zzlv = this.state.zzlv & ~this.state.zznf;
        this.state.zzkt = this.state.zzjp & ~this.state.zzjh;
        this.state.zzkt = this.state.zznm ^ this.state.zzkt;
        this.state.zzkt = this.state.zzkt & this.state.zzkf;
        this.state.zzkt = this.state.zzne ^ this.state.zzkt;
        this.state.zzne = this.state.zzjp & ~this.state.zzol;
        this.state.zzne = this.state.zzmy ^ this.state.zzne;
        this.state.zzmd = this.state.zzne ^ this.state.zzmd;
        this.state.zzon = this.state.zzmd ^ this.state.zzon;
        this.state.zzki = this.state.zzon ^ this.state.zzki;
        // zznc changes here, after the earlier zzid step already used its entry value. The later
        // zzmq-gated terms read this new zznc.
        this.state.zznc = this.state.zzki ^ this.state.zznc;
        this.state.zzmy = this.state.zzjp & this.state.zzmy;
        this.state.zzmy = this.state.zzjh ^ this.state.zzmy;
        this.state.zzmy = this.state.zzkf | this.state.zzmy;
        this.state.zzmy = this.state.zzig ^ this.state.zzmy;
        this.state.zzmy = this.state.zzmy & ~this.state.zzlb;
        this.state.zzmy = this.state.zzkt ^ this.state.zzmy;
        this.state.zzlq = this.state.zzmy ^ this.state.zzlq;
        // zzmu absorbs zzlq. zzlq is then reused as the OR of zzmu and zzjk, and zzmy as zzob AND
        // NOT zzmu.
        this.state.zzmu = this.state.zzlq ^ this.state.zzmu;
        this.state.zzlq = this.state.zzmu | this.state.zzjk;
        this.state.zzmy = this.state.zzob & ~this.state.zzmu;
        this.state.zzkr = this.state.zzjp & ~this.state.zzkr;
        this.state.zzkr = this.state.zzna ^ this.state.zzkr;
        this.state.zznb = this.state.zzkr ^ this.state.zznb;
        this.state.zznb = this.state.zzlb | this.state.zznb;
        this.state.zznb = this.state.zzmk ^ this.state.zznb;
        this.state.zzje = this.state.zznb ^ this.state.zzje;
        // zzkm is updated. Much of the following block combines it with zzik, zzjo, zzji and zzis,
        // and the AND of zzkm and zzik is computed several separate times, each time into a
        // different field.
        this.state.zzkm = this.state.zzje ^ this.state.zzkm;
        this.state.zzje = this.state.zzkm & ~this.state.zzik;
        this.state.zznb = this.state.zzkm & this.state.zzik;
        this.state.zznb = this.state.zzjo ^ this.state.zznb;
        this.state.zzmk = this.state.zzkm & this.state.zznk;
        this.state.zzkr = this.state.zzkm & this.state.zzik;
        this.state.zzkr = this.state.zzno ^ this.state.zzkr;
        this.state.zzna = this.state.zzji & ~this.state.zzkm;
        this.state.zzkt = this.state.zzkm & ~this.state.zzis;
        this.state.zzig = this.state.zzkm & this.state.zzld;
        this.state.zzig = this.state.zznk ^ this.state.zzig;
        this.state.zzki = this.state.zzkm & ~this.state.zzik;
        this.state.zzki = this.state.zznk ^ this.state.zzki;
        this.state.zzon = this.state.zzkm & ~this.state.zzjo;
        this.state.zzon = this.state.zzno ^ this.state.zzon;
        this.state.zzmd = this.state.zzkd ^ this.state.zzkm;
        // zzne holds zzkm OR zzji, so the next line gives zzkm AND NOT zzji. Example: zzkm 1100
        // and zzji 1010 give zzne 1110 and zznm 0100.
        this.state.zzne = this.state.zzkm | this.state.zzji;
        this.state.zznm = this.state.zzne & ~this.state.zzji;
        this.state.zzpe = this.state.zzis | this.state.zzne;
        this.state.zzkj = this.state.zzne & ~this.state.zzis;
        // zzph is zzkm AND zzji, so the next line gives zzji AND NOT zzkm. For the same example,
        // 1100 and 1010, this gives zzph 1000 and zzpc 0010.
        this.state.zzph = this.state.zzkm & this.state.zzji;
        this.state.zzpc = this.state.zzji & ~this.state.zzph;
        this.state.zznn = this.state.zzpc & ~this.state.zzis;
        this.state.zzpf = this.state.zzis | this.state.zzpc;
        this.state.zziv = this.state.zzno ^ this.state.zzkm;
        this.state.zzjz = this.state.zzkm & this.state.zzik;
        this.state.zzoz = this.state.zzkm ^ this.state.zzji;
        this.state.zzlu = this.state.zzkm & ~this.state.zznk;
        this.state.zzlu = this.state.zzik ^ this.state.zzlu;
        this.state.zzkd = this.state.zzkm & ~this.state.zzkd;
        this.state.zzkd = this.state.zzjo ^ this.state.zzkd;
        this.state.zzpd = this.state.zzkm & this.state.zzld;
        this.state.zzpd = this.state.zzik ^ this.state.zzpd;
        this.state.zzpb = this.state.zzkm & ~this.state.zzji;
        this.state.zzpb = this.state.zzpb & ~this.state.zzis;
        this.state.zznu = this.state.zzkm & this.state.zzom;
        this.state.zznu = this.state.zznk ^ this.state.zznu;
        this.state.zzpg = this.state.zzkm & this.state.zzik;
        this.state.zzpg = this.state.zznk ^ this.state.zzpg;
        // zznk is reused as scratch here. Its earlier value, zzik AND zzjo, had to be read by the
        // zzmk, zzig, zzki, zzlu, zznu and zzpg steps above before this line replaces it.
        this.state.zznk = this.state.zzjp & ~this.state.zzjh;
        this.state.zznk = this.state.zzmm ^ this.state.zznk;
        this.state.zzlv = this.state.zznk ^ this.state.zzlv;
        this.state.zziu = this.state.zzlv ^ this.state.zziu;
        // zzjg absorbs zziu. From here on, many terms are masked by NOT zzjg and then by NOT zzke
        // before being gathered into zzif, zzog and zzih.
        this.state.zzjg = this.state.zziu ^ this.state.zzjg;
        this.state.zziu = this.state.zzjg & ~this.state.zzik;
        this.state.zziu = this.state.zznb ^ this.state.zziu;
        this.state.zzpd = this.state.zzpd & ~this.state.zzjg;
        this.state.zzpd = this.state.zziv ^ this.state.zzpd;
        this.state.zziv = this.state.zzmk & ~this.state.zzjg;
        this.state.zziv = this.state.zzjo ^ this.state.zziv;
        // Clearing the bits where zzke is set keeps this term only in lanes with zzke 0. Several
        // neighbouring steps apply the same mask before their results are combined.
        this.state.zziv = this.state.zziv & ~this.state.zzke;
        this.state.zznu = this.state.zznu & ~this.state.zzjg;
        this.state.zznu = this.state.zzjz ^ this.state.zznu;
        this.state.zzno = this.state.zzno | this.state.zzjg;
        this.state.zzno = this.state.zzkr ^ this.state.zzno;
        this.state.zzno = this.state.zzno & ~this.state.zzke;
        this.state.zzkr = this.state.zzpg & ~this.state.zzjg;
        this.state.zzkr = this.state.zzld ^ this.state.zzkr;
        this.state.zzkr = this.state.zzkr & ~this.state.zzke;
        this.state.zzld = this.state.zzom & ~this.state.zzjg;
        this.state.zzld = this.state.zzpg ^ this.state.zzld;
        this.state.zzld = this.state.zzld & ~this.state.zzke;
        this.state.zzld = this.state.zznu ^ this.state.zzld;
        this.state.zzld = this.state.zzjw & ~this.state.zzld;
        this.state.zznu = this.state.zzjg & ~this.state.zzik;
        this.state.zznu = this.state.zzom ^ this.state.zznu;
        this.state.zzom = this.state.zzig & ~this.state.zzjg;
        this.state.zzom = this.state.zzkd ^ this.state.zzom;
        this.state.zzkr = this.state.zzom ^ this.state.zzkr;
        this.state.zzkr = this.state.zzjw & ~this.state.zzkr;
        this.state.zzom = this.state.zziy & ~this.state.zzjg;
        this.state.zzkd = this.state.zzjg | this.state.zzmd;
        this.state.zzkd = this.state.zzkd & ~this.state.zzke;
        this.state.zzon = this.state.zzon | this.state.zzjg;
        this.state.zzon = this.state.zzki ^ this.state.zzon;
        this.state.zzon = this.state.zzke | this.state.zzon;
        this.state.zzon = this.state.zziu ^ this.state.zzon;
        this.state.zzld = this.state.zzon ^ this.state.zzld;
        // zzif takes the combined zzld term. zzld is then reused at once, as zzjg AND zzje, for
        // the next chain.
        this.state.zzif = this.state.zzld ^ this.state.zzif;
        this.state.zzld = this.state.zzjg & this.state.zzje;
        this.state.zzld = this.state.zzld & ~this.state.zzke;
        this.state.zzld = this.state.zznu ^ this.state.zzld;
        this.state.zzld = this.state.zzjw & ~this.state.zzld;
        this.state.zznu = this.state.zzlu & ~this.state.zzjg;
        this.state.zznu = this.state.zznb ^ this.state.zznu;
        this.state.zzkd = this.state.zznu ^ this.state.zzkd;
        this.state.zzkr = this.state.zzkd ^ this.state.zzkr;
        // zzog absorbs zzkr. The new zzog later combines with zzjj and zzlb to build masks for the
        // zzjb block.
        this.state.zzog = this.state.zzkr ^ this.state.zzog;
        this.state.zzmk = this.state.zzjg & ~this.state.zzmk;
        this.state.zzmk = this.state.zzlu ^ this.state.zzmk;
        this.state.zziv = this.state.zzmk ^ this.state.zziv;
        this.state.zzmd = this.state.zzjg & ~this.state.zzmd;
        this.state.zzmd = this.state.zznb ^ this.state.zzmd;
        this.state.zzno = this.state.zzmd ^ this.state.zzno;
        this.state.zzno = this.state.zzjw & ~this.state.zzno;
        this.state.zzno = this.state.zziv ^ this.state.zzno;
        // zzih absorbs zzno. Its new value pairs with zzkb further down, and the zzjd block masks
        // with it.
        this.state.zzih = this.state.zzno ^ this.state.zzih;
        this.state.zzje = this.state.zzjg & this.state.zzje;
        this.state.zzje = this.state.zzig ^ this.state.zzje;
        this.state.zzje = this.state.zzke | this.state.zzje;
        this.state.zzje = this.state.zzpd ^ this.state.zzje;
        this.state.zzld = this.state.zzje ^ this.state.zzld;
        // zziz absorbs zzld. The next lines form every two-input combination of zzpi and zziz:
        // zzig ends up equal to zzld (their OR), and zziv equal to zzmd (their AND).
        this.state.zziz = this.state.zzld ^ this.state.zziz;
        this.state.zzld = this.state.zzpi | this.state.zziz;
        this.state.zzje = this.state.zzpi ^ this.state.zziz;
        this.state.zzpd = this.state.zzpi & ~this.state.zziz;
        this.state.zzig = this.state.zzpd | this.state.zziz;
        // zzno is zziz AND NOT zzpi, so the next line, zziz AND NOT zzno, equals zziz AND zzpi.
        // Example: zziz 1100 and zzpi 1010 give zzno 0100 and zziv 1000.
        this.state.zzno = this.state.zziz & ~this.state.zzpi;
        this.state.zziv = this.state.zziz & ~this.state.zzno;
        this.state.zzmd = this.state.zziz & this.state.zzpi;
        // zzid here is the value masked by the entry zznc earlier in the method. zzkw itself is
        // reused as scratch from the zzjv steps onward.
        this.state.zzkw = this.state.zzid ^ this.state.zzkw;
        this.state.zzmn = this.state.zzkw ^ this.state.zzmn;
        this.state.zzmn = this.state.zzmq & ~this.state.zzmn;
        this.state.zzmn = this.state.zzlt ^ this.state.zzmn;
        this.state.zzmb = this.state.zzmn ^ this.state.zzmb;
        // zzjv absorbs zzmb, and zzmb is immediately reused for zzjv AND NOT zznf. Many of the
        // following terms combine zzjv, zznf and zzmv.
        this.state.zzjv = this.state.zzmb ^ this.state.zzjv;
        this.state.zzmb = this.state.zzjv & ~this.state.zznf;
        // zzmn and zzmb receive the same value, zzmb AND NOT zzmv, because the right side is
        // evaluated before zzmb is overwritten. The two fields are then changed separately.
        this.state.zzmn = this.state.zzmb & ~this.state.zzmv;
        this.state.zzmb = this.state.zzmb & ~this.state.zzmv;
        this.state.zzlt = this.state.zznf | this.state.zzjv;
        // Together with the next line this gives zzmv AND NOT zzlt. Example: zzmv 1100 and zzlt
        // 1010 give an OR of 1110, and XOR with zzlt leaves 0100.
        this.state.zzkw = this.state.zzmv | this.state.zzlt;
        this.state.zzkw = this.state.zzlt ^ this.state.zzkw;
        this.state.zzlh = this.state.zzkw ^ this.state.zzlh;
        this.state.zzlh = this.state.zzjn | this.state.zzlh;
        this.state.zzkw = this.state.zzlt & ~this.state.zznf;
        this.state.zzkw = this.state.zzmv | this.state.zzkw;
        this.state.zzmb = this.state.zzlt ^ this.state.zzmb;
        this.state.zzmb = this.state.zzkh & ~this.state.zzmb;
        this.state.zzmb = this.state.zznf ^ this.state.zzmb;
        this.state.zzoj = this.state.zzmb ^ this.state.zzoj;
        this.state.zzoj = this.state.zzmh | this.state.zzoj;
        this.state.zzmb = this.state.zznf & ~this.state.zzjv;
        this.state.zzly = this.state.zzmb ^ this.state.zzly;
        this.state.zzly = this.state.zzkh & this.state.zzly;
        this.state.zzlh = this.state.zzly ^ this.state.zzlh;
        this.state.zzlh = this.state.zzlh & ~this.state.zzmh;
        this.state.zzly = this.state.zzmb & ~this.state.zzmv;
        this.state.zzly = this.state.zzly & ~this.state.zzkh;
        this.state.zzly = this.state.zzjn | this.state.zzly;
        this.state.zzmb = this.state.zzmb & ~this.state.zzmv;
        this.state.zzmb = this.state.zzlt ^ this.state.zzmb;
        this.state.zzma = this.state.zzmb ^ this.state.zzma;
        this.state.zzma = this.state.zzjn | this.state.zzma;
        this.state.zzmb = this.state.zzjv ^ this.state.zznf;
        // zzid is reused as scratch here. Its earlier value was already consumed into zzkw above,
        // and this new value feeds zznb and the later zzkw step.
        this.state.zzid = this.state.zzmv | this.state.zzmb;
        this.state.zzid = this.state.zzlt ^ this.state.zzid;
        this.state.zznb = this.state.zzkh & ~this.state.zzid;
        this.state.zzmn = this.state.zzmb ^ this.state.zzmn;
        this.state.zzmn = this.state.zzkh | this.state.zzmn;
        this.state.zzmk = this.state.zzjv & this.state.zznf;
        this.state.zzkx = this.state.zzmk ^ this.state.zzkx;
        this.state.zzkx = this.state.zzjn | this.state.zzkx;
        this.state.zzlu = this.state.zzmk & ~this.state.zzmv;
        this.state.zzlu = this.state.zzlt ^ this.state.zzlu;
        this.state.zzlu = this.state.zzjn | this.state.zzlu;
        this.state.zzkr = this.state.zzmv | this.state.zzmk;
        this.state.zzkr = this.state.zzmk ^ this.state.zzkr;
        this.state.zzok = this.state.zzkr ^ this.state.zzok;
        this.state.zzok = this.state.zzjn | this.state.zzok;
        this.state.zzkr = this.state.zzmk & this.state.zzkh;
        this.state.zzkd = this.state.zzmv | this.state.zzmk;
        this.state.zzkd = this.state.zzmb ^ this.state.zzkd;
        this.state.zzkr = this.state.zzkd ^ this.state.zzkr;
        this.state.zzly = this.state.zzkr ^ this.state.zzly;
        this.state.zzkr = this.state.zznf & ~this.state.zzmk;
        this.state.zzkd = this.state.zzmv | this.state.zzkr;
        this.state.zzkd = this.state.zzkh & ~this.state.zzkd;
        this.state.zznu = this.state.zzmv | this.state.zzkr;
        this.state.zznu = this.state.zzlt ^ this.state.zznu;
        this.state.zzkd = this.state.zznu ^ this.state.zzkd;
        this.state.zzlu = this.state.zzkd ^ this.state.zzlu;
        this.state.zzlu = this.state.zzlu & ~this.state.zzmh;
        this.state.zzkw = this.state.zzkr ^ this.state.zzkw;
        this.state.zzod = this.state.zzkw ^ this.state.zzod;
        this.state.zzkx = this.state.zzod ^ this.state.zzkx;
        this.state.zzoj = this.state.zzkx ^ this.state.zzoj;
        // zzja absorbs zzoj. The lines that follow combine zzja with zzkm, zzji, zzis and zzik to
        // build terms for zzjj, zzkb and zzkf.
        this.state.zzja = this.state.zzoj ^ this.state.zzja;
        this.state.zzoj = this.state.zznm ^ this.state.zzja;
        this.state.zzkx = this.state.zzis | this.state.zzoj;
        this.state.zzod = this.state.zzoj & this.state.zzis;
        this.state.zzod = this.state.zzoj ^ this.state.zzod;
        this.state.zzod = this.state.zzik & ~this.state.zzod;
        this.state.zzoj = this.state.zzja & ~this.state.zzph;
        this.state.zzoj = this.state.zzne ^ this.state.zzoj;
        this.state.zzkt = this.state.zzoj ^ this.state.zzkt;
        this.state.zzkt = this.state.zzik & ~this.state.zzkt;
        this.state.zzkr = this.state.zzja & this.state.zzoz;
        this.state.zzkr = this.state.zzne ^ this.state.zzkr;
        this.state.zzkr = this.state.zzis | this.state.zzkr;
        this.state.zzkd = this.state.zzja & ~this.state.zzne;
        this.state.zzkd = this.state.zzna ^ this.state.zzkd;
        this.state.zzkx = this.state.zzkd ^ this.state.zzkx;
        this.state.zzkx = this.state.zzik & ~this.state.zzkx;
        this.state.zzkd = this.state.zzja & this.state.zzkm;
        this.state.zzkr = this.state.zzkd ^ this.state.zzkr;
        this.state.zzkx = this.state.zzkr ^ this.state.zzkx;
        this.state.zzkx = this.state.zzjq & this.state.zzkx;
        this.state.zzkr = this.state.zzja & ~this.state.zzph;
        this.state.zzkr = this.state.zzna ^ this.state.zzkr;
        this.state.zzpb = this.state.zzkr ^ this.state.zzpb;
        this.state.zzkt = this.state.zzpb ^ this.state.zzkt;
        this.state.zzkt = this.state.zzjq & this.state.zzkt;
        this.state.zzpb = this.state.zzja & this.state.zzkm;
        this.state.zzpb = this.state.zzji ^ this.state.zzpb;
        this.state.zznn = this.state.zzpb ^ this.state.zznn;
        this.state.zznn = this.state.zzik & this.state.zznn;
        this.state.zzpb = this.state.zzja & ~this.state.zzne;
        this.state.zzpb = this.state.zznm ^ this.state.zzpb;
        this.state.zznn = this.state.zzpb ^ this.state.zznn;
        this.state.zznn = this.state.zzjq & ~this.state.zznn;
        this.state.zzoz = this.state.zzja & ~this.state.zzoz;
        this.state.zzoz = this.state.zzph ^ this.state.zzoz;
        this.state.zzkj = this.state.zzoz ^ this.state.zzkj;
        this.state.zzoz = this.state.zzja & this.state.zzne;
        this.state.zzoz = this.state.zzpc ^ this.state.zzoz;
        this.state.zzpf = this.state.zzoz ^ this.state.zzpf;
        this.state.zzpf = this.state.zzik & this.state.zzpf;
        this.state.zzli = this.state.zzoz ^ this.state.zzli;
        this.state.zzlg = this.state.zzli ^ this.state.zzlg;
        this.state.zznn = this.state.zzlg ^ this.state.zznn;
        this.state.zznn = this.state.zznn ^ this.state.zzmv;
        this.state.zzlg = this.state.zzja & this.state.zzkm;
        this.state.zzlg = this.state.zzkm ^ this.state.zzlg;
        this.state.zzlg = this.state.zzlg & this.state.zzis;
        this.state.zzlg = this.state.zzik & ~this.state.zzlg;
        this.state.zzlg = this.state.zzkj ^ this.state.zzlg;
        this.state.zzkj = this.state.zzja & ~this.state.zzne;
        this.state.zzkj = this.state.zzne ^ this.state.zzkj;
        this.state.zzpe = this.state.zzkj ^ this.state.zzpe;
        this.state.zzpe = this.state.zzik & this.state.zzpe;
        this.state.zzpe = this.state.zzjq & ~this.state.zzpe;
        this.state.zzpe = this.state.zzlg ^ this.state.zzpe;
        // zzjj absorbs zzpe. The next three lines give zzpe, zzlg and zzkj the same value, zzjj
        // AND NOT zzog; each later diverges through its own XOR or AND.
        this.state.zzjj = this.state.zzpe ^ this.state.zzjj;
        this.state.zzpe = this.state.zzjj & ~this.state.zzog;
        this.state.zzlg = this.state.zzjj & ~this.state.zzog;
        this.state.zzkj = this.state.zzjj & ~this.state.zzog;
        // With the next line this gives zzog AND NOT zzjj. zzli, two lines on, keeps the plain OR
        // of zzog and zzjj for the zzjb-gated step later.
        this.state.zzne = this.state.zzog | this.state.zzjj;
        this.state.zzne = this.state.zzjj ^ this.state.zzne;
        this.state.zzli = this.state.zzog | this.state.zzjj;
        this.state.zzoz = this.state.zzja & ~this.state.zzkm;
        this.state.zzoz = this.state.zznm ^ this.state.zzoz;
        this.state.zznm = this.state.zzoz ^ this.state.zzis;
        this.state.zzpf = this.state.zznm ^ this.state.zzpf;
        this.state.zzkt = this.state.zzpf ^ this.state.zzkt;
        // zzkb absorbs zzkt. The following lines form the combinations of zzih and zzkb: zzkt and
        // zzkr both end up as their OR, and zzph as their AND.
        this.state.zzkb = this.state.zzkt ^ this.state.zzkb;
        this.state.zzkt = this.state.zzih | this.state.zzkb;
        this.state.zzpf = this.state.zzkb & this.state.zzih;
        this.state.zznm = this.state.zzkb ^ this.state.zzih;
        // zzpc holds zzih AND NOT zzkb, so zzph on the next line is zzih AND zzkb. Example: zzih
        // 1100 and zzkb 1010 give zzpc 0100 and zzph 1000.
        this.state.zzpc = this.state.zzih & ~this.state.zzkb;
        this.state.zzph = this.state.zzih & ~this.state.zzpc;
        this.state.zzpb = this.state.zzkb & ~this.state.zzih;
        this.state.zzkr = this.state.zzih | this.state.zzpb;
        this.state.zzoz = this.state.zzis | this.state.zzoz;
        this.state.zzoz = this.state.zzoj ^ this.state.zzoz;
        this.state.zzod = this.state.zzoz ^ this.state.zzod;
        this.state.zzkx = this.state.zzod ^ this.state.zzkx;
        // zzkf absorbs zzkx, after every earlier read of zzkf in the zzjp block has used its
        // previous value.
        this.state.zzkf = this.state.zzkx ^ this.state.zzkf;
        this.state.zzkw = this.state.zzkh | this.state.zzkw;
        this.state.zzkw = this.state.zzid ^ this.state.zzkw;
        this.state.zzkw = this.state.zzkw & ~this.state.zzjn;
        this.state.zzmk = this.state.zzkh | this.state.zzmk;
        this.state.zzok = this.state.zzmk ^ this.state.zzok;
        this.state.zzok = this.state.zzmh | this.state.zzok;
        this.state.zzok = this.state.zzly ^ this.state.zzok;
        // zzmq absorbs zzok. The long stretch after it derives terms from zzmq, zznh, zzio and
        // zzoi, many of which are masked by zzjs or zzml.
        this.state.zzmq = this.state.zzok ^ this.state.zzmq;
        this.state.zzok = this.state.zzmq & ~this.state.zznh;
        this.state.zzly = this.state.zzok & ~this.state.zzio;
        this.state.zzly = this.state.zzmq ^ this.state.zzly;
        this.state.zzmk = this.state.zzoi | this.state.zzly;
        this.state.zzmk = this.state.zzmq ^ this.state.zzmk;
        this.state.zzmk = this.state.zzjs | this.state.zzmk;
        // zzkh and zzid both receive zzok AND NOT zzoi. zzid is then replaced by an XOR and an OR
        // with zzjs, while zzkh is rebuilt later in the same block.
        this.state.zzkh = this.state.zzok & ~this.state.zzoi;
        this.state.zzid = this.state.zzok & ~this.state.zzoi;
        this.state.zzof = this.state.zzmq & ~this.state.zzof;
        this.state.zzof = this.state.zzie ^ this.state.zzof;
        this.state.zzie = this.state.zznc & this.state.zzof;
        this.state.zzkx = this.state.zzmq | this.state.zzks;
        this.state.zzkx = this.state.zzkx & ~this.state.zznc;
        this.state.zzkx = this.state.zzof ^ this.state.zzkx;
        this.state.zzof = this.state.zznh & ~this.state.zzmq;
        this.state.zzod = this.state.zzof & ~this.state.zzio;
        this.state.zzoz = this.state.zzod & ~this.state.zzoi;
        this.state.zzod = this.state.zzoi | this.state.zzod;
        this.state.zznd = this.state.zzmq | this.state.zznd;
        this.state.zznd = this.state.zzkp ^ this.state.zznd;
        this.state.zzie = this.state.zznd ^ this.state.zzie;
        this.state.zznd = this.state.zznh | this.state.zzmq;
        this.state.zzoj = this.state.zzio | this.state.zznd;
        this.state.zzna = this.state.zzoi | this.state.zznd;
        this.state.zzna = this.state.zznd ^ this.state.zzna;
        this.state.zzkd = this.state.zznd & ~this.state.zzio;
        this.state.zzkd = this.state.zznh ^ this.state.zzkd;
        this.state.zzid = this.state.zzkd ^ this.state.zzid;
        this.state.zzid = this.state.zzjs | this.state.zzid;
        // zzkd and zznu here hold the same value, zznd AND NOT zzio, which zziu also gets a few
        // lines on. All three are modified differently afterwards.
        this.state.zzkd = this.state.zznd & ~this.state.zzio;
        this.state.zznu = this.state.zznd & ~this.state.zzio;
        this.state.zzlt = this.state.zznd & ~this.state.zzmq;
        this.state.zzon = this.state.zzio | this.state.zzlt;
        this.state.zzon = this.state.zzok ^ this.state.zzon;
        this.state.zziu = this.state.zznd & ~this.state.zzio;
        this.state.zziu = this.state.zzoi | this.state.zziu;
        this.state.zzop = this.state.zzmq & this.state.zzop;
        this.state.zzop = this.state.zznc & ~this.state.zzop;
        this.state.zzki = this.state.zznh & this.state.zzmq;
        this.state.zzpg = this.state.zzki & ~this.state.zzio;
        this.state.zzpg = this.state.zzmq ^ this.state.zzpg;
        this.state.zzjz = this.state.zzoi | this.state.zzpg;
        this.state.zzpg = this.state.zzpg & this.state.zzoi;
        this.state.zzpg = this.state.zzmq ^ this.state.zzpg;
        this.state.zzpg = this.state.zzjs | this.state.zzpg;
        this.state.zzlv = this.state.zzmq & ~this.state.zzki;
        this.state.zznk = this.state.zzio | this.state.zzlv;
        this.state.zznk = this.state.zznd ^ this.state.zznk;
        this.state.zzod = this.state.zznk ^ this.state.zzod;
        this.state.zzmk = this.state.zzod ^ this.state.zzmk;
        this.state.zznu = this.state.zzlv ^ this.state.zznu;
        this.state.zzky = this.state.zznu ^ this.state.zzky;
        this.state.zzky = this.state.zzky & ~this.state.zzjs;
        this.state.zzky = this.state.zzna ^ this.state.zzky;
        this.state.zzky = this.state.zzml & ~this.state.zzky;
        this.state.zzoz = this.state.zzki ^ this.state.zzoz;
        this.state.zzna = this.state.zzki & ~this.state.zzio;
        this.state.zzna = this.state.zzof ^ this.state.zzna;
        this.state.zzof = this.state.zzio | this.state.zzmq;
        this.state.zzof = this.state.zznd ^ this.state.zzof;
        this.state.zzof = this.state.zzoi & ~this.state.zzof;
        this.state.zzof = this.state.zzmq ^ this.state.zzof;
        this.state.zzof = this.state.zzof & ~this.state.zzjs;
        this.state.zzij = this.state.zzij & ~this.state.zzmq;
        this.state.zzkz = this.state.zzmq & this.state.zzkz;
        this.state.zzkz = this.state.zzlx ^ this.state.zzkz;
        this.state.zzkz = this.state.zznc & this.state.zzkz;
        this.state.zzkz = this.state.zzox ^ this.state.zzkz;
        this.state.zzkz = this.state.zzoi | this.state.zzkz;
        this.state.zzkz = this.state.zzie ^ this.state.zzkz;
        // This second update of zzjt means every read of zzjt from here on, in the zzkz, zzie and
        // zzjd-gated steps, sees the new value, not the one from the first update.
        this.state.zzjt = this.state.zzkz ^ this.state.zzjt;
        this.state.zzkz = this.state.zzjt & ~this.state.zzph;
        this.state.zzkz = this.state.zzkb ^ this.state.zzkz;
        this.state.zzkz = this.state.zzmx | this.state.zzkz;
        this.state.zzie = this.state.zzjt & ~this.state.zzpb;
        this.state.zzox = this.state.zznh ^ this.state.zzmq;
        this.state.zzlx = this.state.zzox & ~this.state.zzio;
        this.state.zzlx = this.state.zzki ^ this.state.zzlx;
        this.state.zzjz = this.state.zzlx ^ this.state.zzjz;
        this.state.zzpg = this.state.zzjz ^ this.state.zzpg;
        this.state.zzoj = this.state.zzox ^ this.state.zzoj;
        this.state.zziu = this.state.zzoj ^ this.state.zziu;
        this.state.zzid = this.state.zziu ^ this.state.zzid;
        this.state.zzky = this.state.zzid ^ this.state.zzky;
        // zzir absorbs zzky. The following lines combine zzir with zzpi, zziz and their
        // combinations into the terms stored in zzky, zziu, zzlx, zzki and others.
        this.state.zzir = this.state.zzky ^ this.state.zzir;
        this.state.zzky = this.state.zzir & this.state.zzpi;
        this.state.zzky = this.state.zzpi ^ this.state.zzky;
        this.state.zzid = this.state.zzld ^ this.state.zzir;
        this.state.zziu = this.state.zzir & this.state.zzpi;
        this.state.zziu = this.state.zziz ^ this.state.zziu;
        this.state.zzoj = this.state.zzir & this.state.zzno;
        this.state.zzjz = this.state.zzir & ~this.state.zzpi;
        this.state.zzjz = this.state.zzpi ^ this.state.zzjz;
        this.state.zzlx = this.state.zzir & this.state.zziz;
        this.state.zzlx = this.state.zzno ^ this.state.zzlx;
        this.state.zzki = this.state.zzir & this.state.zzpd;
        this.state.zzki = this.state.zzig ^ this.state.zzki;
        this.state.zzig = this.state.zzir & this.state.zzig;
        this.state.zzig = this.state.zzmd ^ this.state.zzig;
        this.state.zznd = this.state.zzir & ~this.state.zzje;
        this.state.zznd = this.state.zzno ^ this.state.zznd;
        this.state.zznu = this.state.zzir & ~this.state.zzpi;
        this.state.zznu = this.state.zziz ^ this.state.zznu;
        this.state.zzlv = this.state.zzir & ~this.state.zzpi;
        this.state.zzlv = this.state.zzpd ^ this.state.zzlv;
        this.state.zzod = this.state.zzir & this.state.zzje;
        this.state.zzod = this.state.zzje ^ this.state.zzod;
        this.state.zznk = this.state.zzir & ~this.state.zzld;
        this.state.zznk = this.state.zzmd ^ this.state.zznk;
        this.state.zzmd = this.state.zzir & this.state.zzpi;
        this.state.zzmd = this.state.zzpd ^ this.state.zzmd;
        this.state.zzpd = this.state.zzox & ~this.state.zzio;
        this.state.zzpd = this.state.zzok ^ this.state.zzpd;
        this.state.zzkh = this.state.zzpd ^ this.state.zzkh;
        this.state.zzkh = this.state.zzkh & ~this.state.zzjs;
        this.state.zzkh = this.state.zzml & ~this.state.zzkh;
        this.state.zzpd = this.state.zzoi | this.state.zzox;
        this.state.zzpd = this.state.zzly ^ this.state.zzpd;
        this.state.zzpd = this.state.zzpd & ~this.state.zzjs;
        this.state.zzpd = this.state.zzoz ^ this.state.zzpd;
        this.state.zzpd = this.state.zzml & this.state.zzpd;
        this.state.zzpd = this.state.zzmk ^ this.state.zzpd;
        // zzme takes the combined zzpd term. zzpd is then reused for a zzmq-gated term.
        this.state.zzme = this.state.zzpd ^ this.state.zzme;
        this.state.zzkd = this.state.zzox ^ this.state.zzkd;
        this.state.zzkd = this.state.zzoi | this.state.zzkd;
        this.state.zzkd = this.state.zzon ^ this.state.zzkd;
        this.state.zzof = this.state.zzkd ^ this.state.zzof;
        this.state.zzkh = this.state.zzof ^ this.state.zzkh;
        // zzjn absorbs zzkh. zzjn was read with its earlier value in the gated steps of the zzjv
        // block.
        this.state.zzjn = this.state.zzkh ^ this.state.zzjn;
        this.state.zzot = this.state.zzot & ~this.state.zzmq;
        this.state.zzls = this.state.zzmq & this.state.zzls;
        this.state.zzls = this.state.zznc & this.state.zzls;
        this.state.zzms = this.state.zzmq & ~this.state.zzms;
        this.state.zzms = this.state.zzoy ^ this.state.zzms;
        this.state.zzms = this.state.zznc & this.state.zzms;
        this.state.zzms = this.state.zzij ^ this.state.zzms;
        this.state.zzms = this.state.zzoi | this.state.zzms;
        this.state.zzou = this.state.zzmq & this.state.zzou;
        this.state.zzou = this.state.zzlw ^ this.state.zzou;
        this.state.zzou = this.state.zznc & this.state.zzou;
        this.state.zzou = this.state.zzot ^ this.state.zzou;
        this.state.zzou = this.state.zzoi | this.state.zzou;
        this.state.zzou = this.state.zzkx ^ this.state.zzou;
        // This is the second update of zzjp. Every zzjp-derived term in the method was computed
        // from the first update, so this value is left only in the state.
        this.state.zzjp = this.state.zzou ^ this.state.zzjp;
        this.state.zzou = this.state.zzoi | this.state.zzmq;
        this.state.zzou = this.state.zzna ^ this.state.zzou;
        this.state.zzou = this.state.zzjs | this.state.zzou;
        this.state.zzov = this.state.zzmq & ~this.state.zzov;
        this.state.zzov = this.state.zzkl ^ this.state.zzov;
        this.state.zzkl = this.state.zzio | this.state.zzmq;
        this.state.zzkl = this.state.zzoi | this.state.zzkl;
        this.state.zzkl = this.state.zzlt ^ this.state.zzkl;
        this.state.zzou = this.state.zzkl ^ this.state.zzou;
        this.state.zzou = this.state.zzml & ~this.state.zzou;
        this.state.zzou = this.state.zzpg ^ this.state.zzou;
        // zzlb absorbs zzou. The next stretch forms combinations of zzlb, zzjj and zzog, and those
        // feed the zzjb-gated terms.
        this.state.zzlb = this.state.zzou ^ this.state.zzlb;
        this.state.zzou = this.state.zzjj | this.state.zzlb;
        this.state.zzpg = this.state.zzog | this.state.zzou;
        this.state.zzou = this.state.zzog | this.state.zzou;
        this.state.zzou = this.state.zzlb ^ this.state.zzou;
        this.state.zzkl = this.state.zzlb ^ this.state.zzjj;
        this.state.zzlt = this.state.zzog | this.state.zzkl;
        this.state.zzna = this.state.zzkl & ~this.state.zzog;
        this.state.zzkx = this.state.zzkl ^ this.state.zzog;
        this.state.zzot = this.state.zzjj & ~this.state.zzlb;
        this.state.zzlw = this.state.zzjj & ~this.state.zzot;
        this.state.zzlw = this.state.zzog | this.state.zzlw;
        this.state.zzlw = this.state.zzot ^ this.state.zzlw;
        this.state.zzpe = this.state.zzot ^ this.state.zzpe;
        this.state.zzna = this.state.zzot ^ this.state.zzna;
        this.state.zzij = this.state.zzlb & this.state.zzjj;
        this.state.zzij = this.state.zzij ^ this.state.zzog;
        this.state.zzoy = this.state.zzlb & ~this.state.zzjj;
        this.state.zzkh = this.state.zzjj | this.state.zzoy;
        this.state.zzlt = this.state.zzkh ^ this.state.zzlt;
        this.state.zzkh = this.state.zzkh & ~this.state.zzog;
        this.state.zzkh = this.state.zzlb ^ this.state.zzkh;
        this.state.zzof = this.state.zzog | this.state.zzoy;
        this.state.zzof = this.state.zzkl ^ this.state.zzof;
        this.state.zzkl = this.state.zzoy & ~this.state.zzog;
        this.state.zzkj = this.state.zzoy ^ this.state.zzkj;
        this.state.zzos = this.state.zzmq & ~this.state.zzos;
        this.state.zzos = this.state.zzob ^ this.state.zzos;
        this.state.zzos = this.state.zznc & ~this.state.zzos;
        this.state.zzos = this.state.zzov ^ this.state.zzos;
        this.state.zzms = this.state.zzos ^ this.state.zzms;
        // zzjb receives its only update here. The one earlier read of zzjb saw the entry value,
        // and the block after this line builds zzll-masked terms from the new value.
        this.state.zzjb = this.state.zzms ^ this.state.zzjb;
        this.state.zzou = this.state.zzou & ~this.state.zzjb;
        this.state.zzou = this.state.zzkx ^ this.state.zzou;
        this.state.zzms = this.state.zzne & this.state.zzjb;
        this.state.zzms = this.state.zzli ^ this.state.zzms;
        this.state.zzms = this.state.zzll & ~this.state.zzms;
        this.state.zzkh = this.state.zzjb | this.state.zzkh;
        this.state.zzlg = this.state.zzjb & ~this.state.zzlg;
        this.state.zzlg = this.state.zzlt ^ this.state.zzlg;
        this.state.zzne = this.state.zzne & this.state.zzjb;
        this.state.zzne = this.state.zzpg ^ this.state.zzne;
        this.state.zzms = this.state.zzne ^ this.state.zzms;
        this.state.zzne = this.state.zzot & ~this.state.zzjb;
        this.state.zzne = this.state.zzot ^ this.state.zzne;
        this.state.zzne = this.state.zzll & ~this.state.zzne;
        this.state.zzne = this.state.zzlg ^ this.state.zzne;
        this.state.zzof = this.state.zzjb & ~this.state.zzof;
        this.state.zzof = this.state.zzkx ^ this.state.zzof;
        this.state.zzli = this.state.zzjb & ~this.state.zzli;
        this.state.zzli = this.state.zzna ^ this.state.zzli;
        this.state.zzli = this.state.zzll & ~this.state.zzli;
        this.state.zzli = this.state.zzkh ^ this.state.zzli;
        this.state.zzot = this.state.zzjb & ~this.state.zzot;
        this.state.zzot = this.state.zzlb ^ this.state.zzot;
        this.state.zzot = this.state.zzll & ~this.state.zzot;
        this.state.zzot = this.state.zzou ^ this.state.zzot;
        // zzlw is XORed with the new zzjb before it is combined with zzou. The steps above compute
        // it from zzjj, zzog and zzot.
        this.state.zzlw = this.state.zzlw ^ this.state.zzjb;
        this.state.zzou = this.state.zzjb & ~this.state.zzij;
        this.state.zzou = this.state.zzlb ^ this.state.zzou;
        this.state.zzou = this.state.zzou & this.state.zzll;
        this.state.zzou = this.state.zzlw ^ this.state.zzou;
        this.state.zzij = this.state.zzjb | this.state.zzij;
        this.state.zzij = this.state.zzkx ^ this.state.zzij;
        this.state.zzij = this.state.zzll & ~this.state.zzij;
        this.state.zzkx = this.state.zzjj | this.state.zzjb;
        this.state.zzkj = this.state.zzkj & this.state.zzjb;
        this.state.zzkj = this.state.zzpe ^ this.state.zzkj;
        this.state.zzkj = this.state.zzll & ~this.state.zzkj;
        this.state.zzkj = this.state.zzof ^ this.state.zzkj;
        this.state.zzof = this.state.zzjb & ~this.state.zzjj;
        this.state.zzkl = this.state.zzkl & this.state.zzjb;
        this.state.zzkl = this.state.zzjj ^ this.state.zzkl;
        this.state.zzij = this.state.zzkl ^ this.state.zzij;
        this.state.zzkl = this.state.zzjb & ~this.state.zzjj;
        this.state.zzow = this.state.zzmq & this.state.zzow;
        this.state.zzow = this.state.zznj ^ this.state.zzow;
        this.state.zzls = this.state.zzow ^ this.state.zzls;
        this.state.zzls = this.state.zzls & ~this.state.zzoi;
        this.state.zzkp = this.state.zzmq & ~this.state.zzkp;
        this.state.zzkp = this.state.zzoo ^ this.state.zzkp;
        this.state.zzop = this.state.zzkp ^ this.state.zzop;
        this.state.zzls = this.state.zzop ^ this.state.zzls;
        // zzls takes zzjv before zzjv is reused as scratch in the zzmo block, so the XOR uses the
        // value set in the zzmb chain.
        this.state.zzls = this.state.zzls ^ this.state.zzjv;
        // zzmv is updated here, after every read in the zzjv block has used its earlier value.
        this.state.zzmv = this.state.zzjv & ~this.state.zzmv;
        this.state.zzmv = this.state.zzmb ^ this.state.zzmv;
        this.state.zzmn = this.state.zzmv ^ this.state.zzmn;
        this.state.zzkw = this.state.zzmn ^ this.state.zzkw;
        this.state.zzlu = this.state.zzkw ^ this.state.zzlu;
        // zzmo absorbs zzlu. The following lines combine zzmo with zzim, zznh and zzko, then mask
        // with zzlo and zzml on the way to zzjh, zzjr, zzip and zzjd.
        this.state.zzmo = this.state.zzlu ^ this.state.zzmo;
        this.state.zzlu = this.state.zzim & ~this.state.zzmo;
        this.state.zzkw = this.state.zznh & this.state.zzlu;
        this.state.zzmn = this.state.zzmo & this.state.zzim;
        this.state.zzmb = this.state.zznh & this.state.zzmn;
        this.state.zzmb = this.state.zzlu ^ this.state.zzmb;
        this.state.zzmb = this.state.zzko | this.state.zzmb;
        this.state.zzlu = this.state.zzim | this.state.zzmo;
        this.state.zzlu = this.state.zznh & ~this.state.zzlu;
        this.state.zzlu = this.state.zzlu & this.state.zzko;
        this.state.zzlu = this.state.zzlz ^ this.state.zzlu;
        this.state.zzlz = this.state.zzmo & ~this.state.zzim;
        this.state.zzjv = this.state.zznh & this.state.zzlz;
        this.state.zzjv = this.state.zzlz ^ this.state.zzjv;
        this.state.zzjv = this.state.zzjv & this.state.zzko;
        this.state.zzkw = this.state.zzlz ^ this.state.zzkw;
        this.state.zzop = this.state.zzko | this.state.zzkw;
        this.state.zzkw = this.state.zzkw & this.state.zzko;
        this.state.zzlz = this.state.zzim | this.state.zzlz;
        this.state.zzkp = this.state.zznh & this.state.zzlz;
        this.state.zzkp = this.state.zzmn ^ this.state.zzkp;
        this.state.zzkw = this.state.zzkp ^ this.state.zzkw;
        this.state.zzlz = this.state.zzlz ^ this.state.zznh;
        this.state.zzlz = this.state.zzko & this.state.zzlz;
        this.state.zzlz = this.state.zznp ^ this.state.zzlz;
        this.state.zzlz = this.state.zzlo & ~this.state.zzlz;
        this.state.zznp = this.state.zzmo & ~this.state.zzko;
        this.state.zznp = this.state.zznv ^ this.state.zznp;
        this.state.zznp = this.state.zzlo & ~this.state.zznp;
        this.state.zznp = this.state.zzkw ^ this.state.zznp;
        this.state.zznp = this.state.zznp & ~this.state.zzml;
        this.state.zzkw = this.state.zzmo ^ this.state.zzim;
        this.state.zznr = this.state.zzkw ^ this.state.zznr;
        this.state.zznr = this.state.zzlo & this.state.zznr;
        this.state.zznr = this.state.zzlu ^ this.state.zznr;
        this.state.zzlu = this.state.zznh & ~this.state.zzkw;
        this.state.zzlu = this.state.zzim ^ this.state.zzlu;
        this.state.zznv = this.state.zzko | this.state.zzlu;
        this.state.zzlu = this.state.zzko | this.state.zzlu;
        this.state.zzkp = this.state.zznh & ~this.state.zzkw;
        this.state.zzkp = this.state.zzmo ^ this.state.zzkp;
        this.state.zzlu = this.state.zzkp ^ this.state.zzlu;
        this.state.zzlu = this.state.zzlo & ~this.state.zzlu;
        this.state.zzlu = this.state.zzop ^ this.state.zzlu;
        this.state.zzlu = this.state.zzlu & ~this.state.zzml;
        this.state.zzop = this.state.zznh & ~this.state.zzkw;
        this.state.zzop = this.state.zzko | this.state.zzop;
        this.state.zzmn = this.state.zznh & ~this.state.zzmo;
        this.state.zzmn = this.state.zzkw ^ this.state.zzmn;
        this.state.zzmn = this.state.zzmn ^ this.state.zzko;
        this.state.zznl = this.state.zzmo ^ this.state.zznl;
        this.state.zzmb = this.state.zznl ^ this.state.zzmb;
        this.state.zziw = this.state.zzmb ^ this.state.zziw;
        this.state.zzlu = this.state.zziw ^ this.state.zzlu;
        // zzjh absorbs zzlu. Its earlier value was used throughout the zzjp block, and the next
        // line is the one read of the new value.
        this.state.zzjh = this.state.zzlu ^ this.state.zzjh;
        this.state.zziu = this.state.zziu & ~this.state.zzjh;
        this.state.zzlu = this.state.zzlo & this.state.zznl;
        this.state.zzlu = this.state.zzmn ^ this.state.zzlu;
        this.state.zznp = this.state.zzlu ^ this.state.zznp;
        // zzjr absorbs zznp. The lines that follow combine zzjr with zzjb and zzjj, and many of
        // those results stay in the state.
        this.state.zzjr = this.state.zznp ^ this.state.zzjr;
        this.state.zznp = this.state.zzjr ^ this.state.zzjb;
        this.state.zzlu = this.state.zzjj | this.state.zzjr;
        this.state.zzlu = this.state.zznp ^ this.state.zzlu;
        this.state.zzmn = this.state.zzjr & ~this.state.zzjb;
        this.state.zziw = this.state.zzmn & ~this.state.zzjj;
        this.state.zzmb = this.state.zzmn & ~this.state.zzjj;
        this.state.zzoo = this.state.zzjb | this.state.zzmn;
        this.state.zzow = this.state.zzoo & ~this.state.zzjj;
        this.state.zznj = this.state.zzoo & ~this.state.zzjj;
        this.state.zznj = this.state.zzjb ^ this.state.zznj;
        this.state.zzkl = this.state.zzmn ^ this.state.zzkl;
        this.state.zzpe = this.state.zzmn & ~this.state.zzjj;
        this.state.zzpe = this.state.zzjb ^ this.state.zzpe;
        this.state.zzlw = this.state.zzjr | this.state.zzjb;
        this.state.zzkx = this.state.zzlw ^ this.state.zzkx;
        this.state.zzlw = this.state.zzjr & ~this.state.zzjj;
        this.state.zzkh = this.state.zzjb & ~this.state.zzjr;
        this.state.zzmb = this.state.zzkh ^ this.state.zzmb;
        this.state.zzna = this.state.zzjb & ~this.state.zzkh;
        this.state.zzow = this.state.zzna ^ this.state.zzow;
        this.state.zzlg = this.state.zzjj | this.state.zzna;
        this.state.zzlg = this.state.zzkh ^ this.state.zzlg;
        this.state.zzpg = this.state.zzkh & ~this.state.zzjj;
        this.state.zzpg = this.state.zzoo ^ this.state.zzpg;
        this.state.zzoo = this.state.zzkh ^ this.state.zzjj;
        this.state.zzlt = this.state.zzjr & ~this.state.zzjj;
        this.state.zzlt = this.state.zzjr ^ this.state.zzlt;
        this.state.zzos = this.state.zzjr & this.state.zzjb;
        this.state.zzos = this.state.zzos & ~this.state.zzjj;
        this.state.zzos = this.state.zzna ^ this.state.zzos;
        this.state.zznv = this.state.zznl ^ this.state.zznv;
        this.state.zznv = this.state.zzlo & this.state.zznv;
        this.state.zzop = this.state.zznl ^ this.state.zzop;
        this.state.zznv = this.state.zzop ^ this.state.zznv;
        this.state.zznv = this.state.zznv | this.state.zzml;
        this.state.zznv = this.state.zznr ^ this.state.zznv;
        // zzip absorbs zznv, and zznv is immediately reused for zznh AND zzmo.
        this.state.zzip = this.state.zznv ^ this.state.zzip;
        this.state.zznv = this.state.zznh & this.state.zzmo;
        this.state.zznv = this.state.zzkw ^ this.state.zznv;
        this.state.zzkw = this.state.zzko & this.state.zznv;
        this.state.zzkw = this.state.zznl ^ this.state.zzkw;
        this.state.zzlz = this.state.zzkw ^ this.state.zzlz;
        this.state.zznv = this.state.zzko & ~this.state.zznv;
        this.state.zznv = this.state.zzkp ^ this.state.zznv;
        this.state.zznv = this.state.zzlo & this.state.zznv;
        this.state.zznv = this.state.zzjv ^ this.state.zznv;
        this.state.zznv = this.state.zzml | this.state.zznv;
        this.state.zznv = this.state.zzlz ^ this.state.zznv;
        // zzjd absorbs zznv. The final stretch combines zzjd with zzih, zzpb, zzpc, zzkb and zznm,
        // masks with zzjt, and clears bits where zzmx is set.
        this.state.zzjd = this.state.zznv ^ this.state.zzjd;
        this.state.zznv = this.state.zzjd & this.state.zzih;
        this.state.zznv = this.state.zzih ^ this.state.zznv;
        this.state.zznv = this.state.zzjt & ~this.state.zznv;
        this.state.zzlz = this.state.zzjd & this.state.zzpb;
        this.state.zzlz = this.state.zzih ^ this.state.zzlz;
        // zzjv and zzlz both receive zzjt AND NOT zzlz, because the right side reads zzlz before
        // the second line overwrites it.
        this.state.zzjv = this.state.zzjt & ~this.state.zzlz;
        this.state.zzlz = this.state.zzjt & ~this.state.zzlz;
        this.state.zzkp = this.state.zzih ^ this.state.zzjd;
        this.state.zzkp = this.state.zzjt & ~this.state.zzkp;
        this.state.zzkw = this.state.zzjd & this.state.zznm;
        this.state.zzkw = this.state.zznm ^ this.state.zzkw;
        this.state.zznl = this.state.zzjt & ~this.state.zzjd;
        this.state.zznr = this.state.zzjd & this.state.zzih;
        this.state.zznr = this.state.zzph ^ this.state.zznr;
        this.state.zznr = this.state.zzjt & ~this.state.zznr;
        this.state.zzop = this.state.zzjd & ~this.state.zzpb;
        this.state.zzop = this.state.zzpc ^ this.state.zzop;
        this.state.zznl = this.state.zzop ^ this.state.zznl;
        this.state.zznv = this.state.zzop ^ this.state.zznv;
        this.state.zznv = this.state.zznv & ~this.state.zzmx;
        this.state.zzop = this.state.zzjd & ~this.state.zzih;
        this.state.zzop = this.state.zzpc ^ this.state.zzop;
        this.state.zzop = this.state.zzjt & this.state.zzop;
        this.state.zzna = this.state.zzjd & this.state.zzpc;
        this.state.zzna = this.state.zzpc ^ this.state.zzna;
        this.state.zzov = this.state.zzjd & ~this.state.zzpc;
        this.state.zzov = this.state.zzkb ^ this.state.zzov;
        this.state.zzkp = this.state.zzov ^ this.state.zzkp;
        this.state.zzkp = this.state.zzkp & ~this.state.zzmx;
        this.state.zzkt = this.state.zzjd & ~this.state.zzkt;
        this.state.zzkt = this.state.zzkt & ~this.state.zzjt;
        this.state.zzkt = this.state.zzmx | this.state.zzkt;
        this.state.zzkt = this.state.zznl ^ this.state.zzkt;
        this.state.zznl = this.state.zzjd & this.state.zzkb;
        this.state.zznl = this.state.zzph ^ this.state.zznl;
        this.state.zznl = this.state.zzjt & ~this.state.zznl;
        this.state.zzov = this.state.zzjd & this.state.zzih;
        this.state.zzov = this.state.zzjt & ~this.state.zzov;
        this.state.zzov = this.state.zzkw ^ this.state.zzov;
        this.state.zzov = this.state.zzov & ~this.state.zzmx;
        this.state.zzoy = this.state.zzjd & ~this.state.zzpc;
        this.state.zzoy = this.state.zzih ^ this.state.zzoy;
        this.state.zzie = this.state.zzoy ^ this.state.zzie;
        // zzkz absorbs zzie, after zzkz was set from zzmx OR a zzjt-derived term. This is the last
        // write of the call; every field keeps whatever value it was last given.
        this.state.zzkz = this.state.zzie ^ this.state.zzkz;
    }
}
